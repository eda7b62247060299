/*
 * Binds item_sticker: a ConstraintLayout root with two ImageViews and a ShimmerFrameLayout. bind
 * looks up ivSticker, ivSticker1 and ivStickerdd in that order and throws a NullPointerException
 * naming the first one missing. Otherwise it builds the object; inflate creates the tree and
 * delegates to bind.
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

public final class ItemStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSticker;

  /**
   * Typed ShimmerFrameLayout, unlike the two ImageView fields beside it.
   */
  @NonNull
  public final ShimmerFrameLayout ivSticker1;

  @NonNull
  public final ImageView ivStickerdd;

  private ItemStickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSticker,
      @NonNull ShimmerFrameLayout ivSticker1, @NonNull ImageView ivStickerdd) {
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
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps bind on the layout root; attaching through addView requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivSticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.ivSticker1;
      // The type is checked at this assignment, so if this id belongs to an ImageView in the
      // layout, ClassCastException is thrown instead of the missing-view error.
      ShimmerFrameLayout ivSticker1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker1 == null) {
        break missingId;
      }

      id = R.id.ivStickerdd;
      ImageView ivStickerdd = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerdd == null) {
        break missingId;
      }

      // The root cast comes last; a non-ConstraintLayout root throws ClassCastException here after
      // all three children were found.
      return new ItemStickerBinding((ConstraintLayout) rootView, ivSticker, ivSticker1,
          ivStickerdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
