/*
 * Binds the item_sub_category layout, a RelativeLayout row, to fourteen typed references. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind performs
 * thirteen id lookups in a fixed order, takes the root itself as the container field, and hands
 * everything to the private constructor. A failed lookup stops the sequence, and the method throws
 * naming that one id, so a caller never sees a partly bound row.
 */
package wa.romantic.lovesticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import wa.romantic.lovesticker.R;

public final class ItemSubCategoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView addButtonOnList;

    @NonNull
    public final ConstraintLayout bgLay;

    /**
     * Typed as TextView despite the name; the view with id iv_checked must be a TextView or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final TextView ivChecked;

    /**
     * The lookup result is assigned to ShimmerFrameLayout, so the layout must use that class or a
     * subclass for ivSticker1.
     */
    @NonNull
    public final ShimmerFrameLayout ivSticker1;

    @NonNull
    public final ImageView ivStickerdd;

    @NonNull
    public final TextView stickerPackFilesize;

    @NonNull
    public final LinearLayout stickerPackInfo;

    @NonNull
    public final TextView stickerPackListItemDot;

    @NonNull
    public final TextView stickerPackPublisher;

    @NonNull
    public final TextView stickerPackTitle;

    /**
     * bind only locates this list; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView stickerPacksListItemImageList;

    /**
     * Not found by id: bind casts the root itself into this field, so it is the same object that
     * getRoot() returns.
     */
    @NonNull
    public final RelativeLayout stickerStoreRowContainer;

    @NonNull
    public final ConstraintLayout userImg;

    @NonNull
    public final ImageView userImg1;

    /**
     * The parameters mirror the field order. Every argument comes from bind already checked
     * non-null, so the constructor does no checks of its own.
     */
    private ItemSubCategoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addButtonOnList,
            @NonNull ConstraintLayout bgLay, @NonNull TextView ivChecked,
            @NonNull ShimmerFrameLayout ivSticker1, @NonNull ImageView ivStickerdd,
            @NonNull TextView stickerPackFilesize, @NonNull LinearLayout stickerPackInfo,
            @NonNull TextView stickerPackListItemDot, @NonNull TextView stickerPackPublisher,
            @NonNull TextView stickerPackTitle, @NonNull RecyclerView stickerPacksListItemImageList,
            @NonNull RelativeLayout stickerStoreRowContainer, @NonNull ConstraintLayout userImg,
            @NonNull ImageView userImg1) {
        this.rootView = rootView;
        this.addButtonOnList = addButtonOnList;
        this.bgLay = bgLay;
        this.ivChecked = ivChecked;
        this.ivSticker1 = ivSticker1;
        this.ivStickerdd = ivStickerdd;
        this.stickerPackFilesize = stickerPackFilesize;
        this.stickerPackInfo = stickerPackInfo;
        this.stickerPackListItemDot = stickerPackListItemDot;
        this.stickerPackPublisher = stickerPackPublisher;
        this.stickerPackTitle = stickerPackTitle;
        this.stickerPacksListItemImageList = stickerPacksListItemImageList;
        this.stickerStoreRowContainer = stickerStoreRowContainer;
        this.userImg = userImg;
        this.userImg1 = userImg1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the root only takes layout params from parent. The manual
        // addView below requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_sub_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubCategoryBinding bind(@NonNull View rootView) {
        // Jumps out of the block on the first missing child and reports its id.
        int id;
        // The thirteen lookups run top to bottom, and the first null stops the rest. For example,
        // if the first eleven succeed and userImg is missing, id equals R.id.userImg and userImg1
        // is never searched for.
        missingId: {
            id = R.id.add_button_on_list;
            ImageView addButtonOnList = ViewBindings.findChildViewById(rootView, id);
            if (addButtonOnList == null) {
                break missingId;
            }

            id = R.id.bg_lay;
            // bg_lay must be a ConstraintLayout somewhere under the root for this assignment to
            // hold.
            ConstraintLayout bgLay = ViewBindings.findChildViewById(rootView, id);
            if (bgLay == null) {
                break missingId;
            }

            id = R.id.iv_checked;
            TextView ivChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivChecked == null) {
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

            id = R.id.sticker_pack_filesize;
            TextView stickerPackFilesize = ViewBindings.findChildViewById(rootView, id);
            if (stickerPackFilesize == null) {
                break missingId;
            }

            id = R.id.sticker_pack_info;
            LinearLayout stickerPackInfo = ViewBindings.findChildViewById(rootView, id);
            if (stickerPackInfo == null) {
                break missingId;
            }

            id = R.id.sticker_pack_list_item_dot;
            TextView stickerPackListItemDot = ViewBindings.findChildViewById(rootView, id);
            if (stickerPackListItemDot == null) {
                break missingId;
            }

            id = R.id.sticker_pack_publisher;
            TextView stickerPackPublisher = ViewBindings.findChildViewById(rootView, id);
            if (stickerPackPublisher == null) {
                break missingId;
            }

            id = R.id.sticker_pack_title;
            TextView stickerPackTitle = ViewBindings.findChildViewById(rootView, id);
            if (stickerPackTitle == null) {
                break missingId;
            }

            id = R.id.sticker_packs_list_item_image_list;
            // The image list is a required child like the others; without it the whole bind fails
            // even if every other view exists.
            RecyclerView stickerPacksListItemImageList = ViewBindings.findChildViewById(rootView, id);
            if (stickerPacksListItemImageList == null) {
                break missingId;
            }

            // Taken from the root with no null check, since bind already has it. If the root is
            // not a RelativeLayout, this cast throws ClassCastException before userImg is looked
            // up.
            RelativeLayout stickerStoreRowContainer = (RelativeLayout) rootView;

            id = R.id.userImg;
            // userImg is a ConstraintLayout and userImg1 an ImageView; each is a separate id, and
            // both must be present.
            ConstraintLayout userImg = ViewBindings.findChildViewById(rootView, id);
            if (userImg == null) {
                break missingId;
            }

            id = R.id.userImg1;
            ImageView userImg1 = ViewBindings.findChildViewById(rootView, id);
            if (userImg1 == null) {
                break missingId;
            }

            // The second cast of the same root repeats the one above, so by this point it cannot
            // fail.
            return new ItemSubCategoryBinding((RelativeLayout) rootView, addButtonOnList, bgLay,
                    ivChecked, ivSticker1, ivStickerdd, stickerPackFilesize, stickerPackInfo,
                    stickerPackListItemDot, stickerPackPublisher, stickerPackTitle,
                    stickerPacksListItemImageList, stickerStoreRowContainer, userImg, userImg1);
        }
        // getResourceName turns the failing int id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
