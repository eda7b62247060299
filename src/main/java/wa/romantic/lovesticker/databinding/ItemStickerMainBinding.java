/*
 * Binds the item_sticker_main layout to the same three typed children as the detail item:
 * ivSticker, ivSticker1 and ivStickerdd under a ConstraintLayout root. inflate builds the view
 * tree from the layout resource and delegates to bind. bind checks the children in a fixed order
 * and either returns a fully populated instance or throws for the first one absent.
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

public final class ItemStickerMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSticker;

    /**
     * Declared as ShimmerFrameLayout; bind throws ClassCastException if the layout puts a
     * different view class under this id.
     */
    @NonNull
    public final ShimmerFrameLayout ivSticker1;

    @NonNull
    public final ImageView ivStickerdd;

    private ItemStickerMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSticker, @NonNull ShimmerFrameLayout ivSticker1, @NonNull ImageView ivStickerdd) {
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
    public static ItemStickerMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStickerMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params from parent
        // without being added. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_sticker_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStickerMainBinding bind(@NonNull View rootView) {
        // Jumps out of the block on the first missing child and reports its id.
        int id;
        // The lookups run in the order listed, so the exception names the earliest missing id. If
        // only ivStickerdd is absent, id is R.id.ivStickerdd when control leaves the block.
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

            // Requires the layout's root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ItemStickerMainBinding((ConstraintLayout) rootView, ivSticker, ivSticker1,
                    ivStickerdd);
        }
        // Only reached through a break, so id always names a child that was not found under the
        // root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
