/*
 * Binds item_ad_layout_new, which holds the root ConstraintLayout and one FrameLayout ad_container
 * and has no shimmer placeholder. inflate creates the tree, and bind checks the single child
 * before constructing.
 */
package wa.romantic.lovesticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import wa.romantic.lovesticker.R;

public final class ItemAdLayoutNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Alias of the root; main and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  private ItemAdLayoutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps bind on the layout root; attaching through addView requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_ad_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdLayoutNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ad_container;
      // The only lookup, so a failure message always names ad_container. A view with that id that
      // is not a FrameLayout throws ClassCastException here instead.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Taken from the root directly; the cast throws ClassCastException if the layout's top
      // element is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ItemAdLayoutNewBinding((ConstraintLayout) rootView, adContainer, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
