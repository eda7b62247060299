/*
 * Binds the item_view_languages layout, whose root is a CardView, to a flag image, a selection
 * image and a title text. inflate builds the tree from the layout resource and passes its root to
 * bind. bind finds each of the three children in turn and either returns the populated binding or
 * throws for the first one absent. The root must be a CardView, or the final cast fails.
 */
package wa.romantic.lovesticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import wa.romantic.lovesticker.R;

public final class ItemViewLanguagesBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivCountryFlag;

    /**
     * One of three required children; the binding only holds the reference and sets no visibility
     * or image itself.
     */
    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvTitle;

    private ItemViewLanguagesBinding(@NonNull CardView rootView, @NonNull ImageView ivCountryFlag,
            @NonNull ImageView ivSelected, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCountryFlag = ivCountryFlag;
        this.ivSelected = ivSelected;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewLanguagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so parent only shapes the root's layout params. Attaching
        // happens on the next lines, which need parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_view_languages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewLanguagesBinding bind(@NonNull View rootView) {
        // Jumps out of the block on the first missing child and reports its id.
        int id;
        // Lookups run flag, selected, title. With the first two present and tv_title missing, id
        // ends as R.id.tv_title, and that name goes into the exception.
        missingId: {
            id = R.id.iv_country_flag;
            ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivCountryFlag == null) {
                break missingId;
            }

            id = R.id.iv_selected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a CardView.
            return new ItemViewLanguagesBinding((CardView) rootView, ivCountryFlag, ivSelected,
                    tvTitle);
        }
        // Resolves the failing id to its package:type/entry name so the message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
