/*
 * Binds the language_items_layout layout to four typed children under a ConstraintLayout root: two
 * ImageViews, a nested ConstraintLayout and a TextView. Each inflate overload builds the view tree
 * from the layout resource, then calls bind. bind looks up chinaimg, koreaBack, korlay and
 * textView8 in that order and builds the binding only if all are found. Otherwise it throws,
 * naming the first missing id.
 */
package wa.romantic.lovesticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import wa.romantic.lovesticker.R;

public final class LanguageItemsLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView chinaimg;

    /**
     * A ConstraintLayout nested inside the root ConstraintLayout. The binding keeps both
     * references, and this one is found by its own id, not by walking the tree.
     */
    @NonNull
    public final ConstraintLayout koreaBack;

    @NonNull
    public final ImageView korlay;

    /**
     * Must be a TextView or a subclass in the layout, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final TextView textView8;

    private LanguageItemsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView chinaimg, @NonNull ConstraintLayout koreaBack,
            @NonNull ImageView korlay, @NonNull TextView textView8) {
        this.rootView = rootView;
        this.chinaimg = chinaimg;
        this.koreaBack = koreaBack;
        this.korlay = korlay;
        this.textView8 = textView8;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanguageItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, with parent used only for layout params. A parent is
        // required only when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.language_items_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanguageItemsLayoutBinding bind(@NonNull View rootView) {
        // Jumps out of the block on the first missing child and reports its id.
        int id;
        // Each lookup overwrites id before searching, so the catch-all below can report which one
        // failed. For example, with chinaimg and koreaBack found but korlay missing, the message
        // names R.id.korlay, and textView8 is never looked up.
        missingId: {
            id = R.id.chinaimg;
            ImageView chinaimg = ViewBindings.findChildViewById(rootView, id);
            if (chinaimg == null) {
                break missingId;
            }

            id = R.id.koreaBack;
            ConstraintLayout koreaBack = ViewBindings.findChildViewById(rootView, id);
            if (koreaBack == null) {
                break missingId;
            }

            id = R.id.korlay;
            ImageView korlay = ViewBindings.findChildViewById(rootView, id);
            if (korlay == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout; another root class makes this cast throw
            // ClassCastException.
            return new LanguageItemsLayoutBinding((ConstraintLayout) rootView, chinaimg, koreaBack,
                    korlay, textView8);
        }
        // Reached only by a break, so id is always the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
