/*
 * Wraps a view that is already inflated and whose root is a ShimmerFrameLayout, so it can be
 * handled as a ViewBinding; bind looks up no children.
 */
package wa.romantic.lovesticker.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for loading_custom_native_admob_media_medium, the shimmer shown while a medium native ad
 * loads. Callers only bind it through an include, so it has bind and getRoot.
 */
public final class LoadingCustomNativeAdmobMediaMediumBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private LoadingCustomNativeAdmobMediaMediumBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingCustomNativeAdmobMediaMediumBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, not inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a ShimmerFrameLayout throws ClassCastException.
    return new LoadingCustomNativeAdmobMediaMediumBinding((ShimmerFrameLayout) rootView);
  }
}
