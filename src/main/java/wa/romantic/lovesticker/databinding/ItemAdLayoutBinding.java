/*
 * Binds item_ad_layout: a ConstraintLayout root holding a FrameLayout ad_container and an included
 * shimmer placeholder. bind looks up ad_container, then shimmer, wraps the shimmer in
 * LoadingCustomNativeAdmobMediaMediumBinding and builds the object. inflate only creates the tree
 * and delegates to bind.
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

public final class ItemAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LoadingCustomNativeAdmobMediaMediumBinding shimmer;

  private ItemAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ConstraintLayout main,
      @NonNull LoadingCustomNativeAdmobMediaMediumBinding shimmer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.main = main;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps bind on the layout root; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // No lookup and no id update: main is the root itself, so it can never be the missing view,
      // and the cast throws ClassCastException for a non-ConstraintLayout root.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.shimmer;
      // Fetched as a plain View because its contents are resolved by the nested binding's own bind
      // on the next line.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      LoadingCustomNativeAdmobMediaMediumBinding binding_shimmer = LoadingCustomNativeAdmobMediaMediumBinding.bind(shimmer);

      return new ItemAdLayoutBinding((ConstraintLayout) rootView, adContainer, main,
          binding_shimmer);
    }
    // Only ad_container or shimmer can appear in this message, since they are the only ids looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
