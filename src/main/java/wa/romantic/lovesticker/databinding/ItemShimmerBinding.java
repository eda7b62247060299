/*
 * Binds item_shimmer, whose root is a ShimmerFrameLayout holding two images and a plain View. bind
 * checks add_button_on_list15, imageView3 and view in order, aliases the root as
 * shimmerViewContainer and constructs the object. inflate only creates the tree and delegates to
 * bind.
 */
package wa.romantic.lovesticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import wa.romantic.lovesticker.R;

public final class ItemShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView addButtonOnList15;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final View view;

  private ItemShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView addButtonOnList15, @NonNull ImageView imageView3,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull View view) {
    this.rootView = rootView;
    this.addButtonOnList15 = addButtonOnList15;
    this.imageView3 = imageView3;
    this.shimmerViewContainer = shimmerViewContainer;
    this.view = view;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps bind on the layout root; attaching through addView requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.add_button_on_list15;
      ImageView addButtonOnList15 = ViewBindings.findChildViewById(rootView, id);
      if (addButtonOnList15 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ShimmerFrameLayout, and it
      // runs before view is checked.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemShimmerBinding((ShimmerFrameLayout) rootView, addButtonOnList15, imageView3,
          shimmerViewContainer, view);
    }
    // The message names one of the three looked-up ids, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
