/*
 * Binds the load_fb_banner2 layout, a lone ShimmerFrameLayout root exposed both through getRoot
 * and as shimmerContainerBanner. inflate creates the view from the layout resource and passes it
 * to bind. bind rejects a null root and casts it, with no child lookups.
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

public final class LoadFbBanner2Binding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    /**
     * bind assigns the cast root to this field, so it and getRoot() return one object.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerContainerBanner;

    private LoadFbBanner2Binding(@NonNull ShimmerFrameLayout rootView,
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
    public static LoadFbBanner2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadFbBanner2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation uses parent only for layout params; a null parent with attachToParent
        // true fails at addView.
        View root = inflater.inflate(R.layout.load_fb_banner2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadFbBanner2Binding bind(@NonNull View rootView) {
        // Throws NullPointerException carrying the text "rootView" when no root is given.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any class other than ShimmerFrameLayout makes this cast throw
        // ClassCastException.
        ShimmerFrameLayout shimmerContainerBanner = (ShimmerFrameLayout) rootView;

        return new LoadFbBanner2Binding((ShimmerFrameLayout) rootView, shimmerContainerBanner);
    }
}
