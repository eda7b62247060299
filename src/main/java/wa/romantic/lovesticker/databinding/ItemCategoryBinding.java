/*
 * Binds item_category, a ConstraintLayout row with pack title and subtitle texts, an add-button
 * image, a RecyclerView, an AvatarShapeImageView and several nested ConstraintLayouts. inflate
 * creates the tree, and bind resolves eight children by id in declaration order. It then builds
 * the object, also storing the root as stickerStoreRowContainer. The first absent child stops
 * binding with a NullPointerException naming it, so removing or renaming one of these ids in the
 * layout makes every bind or inflate call fail at runtime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import wa.romantic.lovesticker.R;
import wa.romantic.lovesticker.views.AvatarShapeImageView;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addButtonOnList;

  @NonNull
  public final ConstraintLayout bgLay;

  @NonNull
  public final ConstraintLayout mainImg;

  @NonNull
  public final RecyclerView recyList;

  @NonNull
  public final ConstraintLayout stickerPackInfo;

  @NonNull
  public final TextView stickerPackSubtitle;

  @NonNull
  public final TextView stickerPackTitle;

  /**
   * Same object as rootView; no lookup is done for it.
   */
  @NonNull
  public final ConstraintLayout stickerStoreRowContainer;

  @NonNull
  public final AvatarShapeImageView userImg;

  private ItemCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addButtonOnList, @NonNull ConstraintLayout bgLay,
      @NonNull ConstraintLayout mainImg, @NonNull RecyclerView recyList,
      @NonNull ConstraintLayout stickerPackInfo, @NonNull TextView stickerPackSubtitle,
      @NonNull TextView stickerPackTitle, @NonNull ConstraintLayout stickerStoreRowContainer,
      @NonNull AvatarShapeImageView userImg) {
    this.rootView = rootView;
    this.addButtonOnList = addButtonOnList;
    this.bgLay = bgLay;
    this.mainImg = mainImg;
    this.recyList = recyList;
    this.stickerPackInfo = stickerPackInfo;
    this.stickerPackSubtitle = stickerPackSubtitle;
    this.stickerPackTitle = stickerPackTitle;
    this.stickerStoreRowContainer = stickerStoreRowContainer;
    this.userImg = userImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps bind on the layout root; attaching through addView requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks follow field order with userImg last, so a layout missing both sticker_pack_title and
    // userImg reports sticker_pack_title.
    missingId: {
      id = R.id.add_button_on_list;
      ImageView addButtonOnList = ViewBindings.findChildViewById(rootView, id);
      if (addButtonOnList == null) {
        break missingId;
      }

      id = R.id.bg_lay;
      ConstraintLayout bgLay = ViewBindings.findChildViewById(rootView, id);
      if (bgLay == null) {
        break missingId;
      }

      id = R.id.mainImg;
      ConstraintLayout mainImg = ViewBindings.findChildViewById(rootView, id);
      if (mainImg == null) {
        break missingId;
      }

      id = R.id.recyList;
      // The result is cast to the declared type at this assignment. A view with id recyList that
      // is not a RecyclerView throws ClassCastException rather than the missing-view error.
      RecyclerView recyList = ViewBindings.findChildViewById(rootView, id);
      if (recyList == null) {
        break missingId;
      }

      id = R.id.sticker_pack_info;
      ConstraintLayout stickerPackInfo = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackInfo == null) {
        break missingId;
      }

      id = R.id.sticker_pack_subtitle;
      TextView stickerPackSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackSubtitle == null) {
        break missingId;
      }

      id = R.id.sticker_pack_title;
      TextView stickerPackTitle = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackTitle == null) {
        break missingId;
      }

      // A root alias taken before userImg is checked. The cast throws ClassCastException for a
      // non-ConstraintLayout root before the userImg lookup runs.
      ConstraintLayout stickerStoreRowContainer = (ConstraintLayout) rootView;

      id = R.id.userImg;
      // findChildViewById looks only below rootView, so an id placed on the root itself would not
      // be found here.
      AvatarShapeImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      return new ItemCategoryBinding((ConstraintLayout) rootView, addButtonOnList, bgLay, mainImg,
          recyList, stickerPackInfo, stickerPackSubtitle, stickerPackTitle, stickerStoreRowContainer,
          userImg);
    }
    // id still holds the failed lookup's value, because the alias step above never assigns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
