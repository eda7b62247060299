/*
 * Binds the layout_banner_control2 layout: two FrameLayout children found by id under a
 * RelativeLayout root, plus llAds, which is the root itself. inflate builds the tree from the
 * layout resource and passes its root to bind. bind checks banner_container and then fl_shimemr,
 * so the exception always names the earlier missing one. It returns a binding only when both are
 * present.
 */
package wa.romantic.lovesticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import wa.romantic.lovesticker.R;

public final class LayoutBannerControl2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final FrameLayout flShimemr;

    /**
     * Filled in bind from the root, not by id lookup, so this field and getRoot() refer to the
     * same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout llAds;

    private LayoutBannerControl2Binding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout bannerContainer, @NonNull FrameLayout flShimemr,
            @NonNull RelativeLayout llAds) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.flShimemr = flShimemr;
        this.llAds = llAds;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBannerControl2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBannerControl2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the root gets parent's layout params without being attached.
        // addView below does the attaching and fails if parent is null while attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_banner_control2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBannerControl2Binding bind(@NonNull View rootView) {
        // Jumps out of the block on the first missing child and reports its id.
        int id;
        // With banner_container found and fl_shimemr missing, id is R.id.fl_shimemr when control
        // reaches the throw below.
        missingId: {
            id = R.id.banner_container;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.fl_shimemr;
            FrameLayout flShimemr = ViewBindings.findChildViewById(rootView, id);
            if (flShimemr == null) {
                break missingId;
            }

            // Both this cast and the one passed to the constructor throw ClassCastException if the
            // root is not a RelativeLayout.
            RelativeLayout llAds = (RelativeLayout) rootView;

            return new LayoutBannerControl2Binding((RelativeLayout) rootView, bannerContainer,
                    flShimemr, llAds);
        }
        // Resolves the missing id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
