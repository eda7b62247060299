/*
 * Binds the item_sticker_detail layout to typed view fields. Either inflate overload builds the
 * view tree and passes its root to bind, which looks up three required children and hands them,
 * with the root, to the private constructor. Callers may also call bind on a root they inflated
 * themselves. An instance exists only if the root is a ConstraintLayout and all three children are
 * found.
 */
package wa.romantic.lovesticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import wa.romantic.lovesticker.R;

public final class ItemStickerDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSticker;

    /**
     * bind assigns the lookup result to this ShimmerFrameLayout type, so the view with id
     * ivSticker1 must be that class or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final ShimmerFrameLayout ivSticker1;

    @NonNull
    public final ImageView ivStickerdd;

    private ItemStickerDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSticker, @NonNull ShimmerFrameLayout ivSticker1, @NonNull ImageView ivStickerdd) {
        this.rootView = rootView;
        this.ivSticker = ivSticker;
        this.ivSticker1 = ivSticker1;
        this.ivStickerdd = ivStickerdd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStickerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStickerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that parent only supplies layout params for the root. The
        // addView below does the attaching, which needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_sticker_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStickerDetailBinding bind(@NonNull View rootView) {
        // Jumps out of the block on the first missing child and reports its id.
        int id;
        // After the block, id holds the resource of the lookup that failed. For example, with
        // ivSticker found and ivSticker1 missing, it equals R.id.ivSticker1.
        missingId: {
            id = R.id.ivSticker;
            ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
            if (ivSticker == null) {
                break missingId;
            }

            id = R.id.ivSticker1;
            ShimmerFrameLayout ivSticker1 = ViewBindings.findChildViewById(rootView, id);
            if (ivSticker1 == null) {
                break missingId;
            }

            id = R.id.ivStickerdd;
            ImageView ivStickerdd = ViewBindings.findChildViewById(rootView, id);
            if (ivStickerdd == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new ItemStickerDetailBinding((ConstraintLayout) rootView, ivSticker, ivSticker1,
                    ivStickerdd);
        }
        // getResourceName puts the package:type/entry name in the message instead of the bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
