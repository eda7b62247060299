/*
 * Binds the load_fb_banner1 layout, whose whole content is a single ShimmerFrameLayout root with
 * no looked-up children. inflate builds it from the layout resource and calls bind. bind checks
 * for null, then casts the root into both getRoot's field and shimmerContainerBanner.
 */
package wa.romantic.lovesticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import wa.romantic.lovesticker.R;

public final class LoadFbBanner1Binding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    /**
     * The same object as the root, since bind assigns the cast root here instead of searching by
     * id.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerContainerBanner;

    private LoadFbBanner1Binding(@NonNull ShimmerFrameLayout rootView,
            @NonNull ShimmerFrameLayout shimmerContainerBanner) {
        this.rootView = rootView;
        this.shimmerContainerBanner = shimmerContainerBanner;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadFbBanner1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadFbBanner1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent only provides layout params; attaching below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.load_fb_banner1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadFbBanner1Binding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView" before any cast is
        // tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a ShimmerFrameLayout.
        ShimmerFrameLayout shimmerContainerBanner = (ShimmerFrameLayout) rootView;

        return new LoadFbBanner1Binding((ShimmerFrameLayout) rootView, shimmerContainerBanner);
    }
}
