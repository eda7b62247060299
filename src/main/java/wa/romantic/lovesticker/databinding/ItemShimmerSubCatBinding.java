/*
 * Binds item_shimmer_sub_cat: a ConstraintLayout root containing a ShimmerFrameLayout and five
 * ImageViews. bind resolves shimmer_view_container first, then view11, view2, view22, view33 and
 * view44, and throws for the first that is absent. inflate builds the tree and delegates to bind.
 * Here the shimmer container is a child found by id, so getRoot and shimmerViewContainer are
 * different objects.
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

public final class ItemShimmerSubCatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ImageView view11;

  @NonNull
  public final ImageView view2;

  @NonNull
  public final ImageView view22;

  @NonNull
  public final ImageView view33;

  @NonNull
  public final ImageView view44;

  private ItemShimmerSubCatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ImageView view11,
      @NonNull ImageView view2, @NonNull ImageView view22, @NonNull ImageView view33,
      @NonNull ImageView view44) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.view11 = view11;
    this.view2 = view2;
    this.view22 = view22;
    this.view33 = view33;
    this.view44 = view44;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerSubCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerSubCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps bind on the layout root; attaching through addView requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_shimmer_sub_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerSubCatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // There are six lookups and no root alias, so every failure names a looked-up id. For example,
    // a layout lacking view22 and view44 reports view22.
    missingId: {
      id = R.id.shimmer_view_container;
      // Assigned as ShimmerFrameLayout; a view with this id of another class throws
      // ClassCastException rather than the missing-view error.
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.view11;
      ImageView view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view2;
      ImageView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view22;
      ImageView view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view33;
      ImageView view33 = ViewBindings.findChildViewById(rootView, id);
      if (view33 == null) {
        break missingId;
      }

      id = R.id.view44;
      ImageView view44 = ViewBindings.findChildViewById(rootView, id);
      if (view44 == null) {
        break missingId;
      }

      // The root cast happens only after all six children were found; a non-ConstraintLayout root
      // throws ClassCastException here.
      return new ItemShimmerSubCatBinding((ConstraintLayout) rootView, shimmerViewContainer, view11,
          view2, view22, view33, view44);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
