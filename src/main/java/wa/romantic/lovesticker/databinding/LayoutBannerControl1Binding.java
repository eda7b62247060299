/*
 * Binds the layout_banner_control1 layout, a RelativeLayout holding two FrameLayouts with ids
 * banner_container and fl_shimemr. inflate builds the view tree from the layout resource and
 * delegates to bind. bind finds both frames by id and stores the root twice, as the root and as
 * llAds. Missing frames raise an exception naming the first absent id.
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

public final class LayoutBannerControl1Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final FrameLayout flShimemr;

    /**
     * Not looked up by id: bind fills it with the root cast to RelativeLayout, so llAds and
     * getRoot() are the same view.
     */
    @NonNull
    public final RelativeLayout llAds;

    private LayoutBannerControl1Binding(@NonNull RelativeLayout rootView,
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
    public static LayoutBannerControl1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBannerControl1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params. The next step attaches
        // manually and needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_banner_control1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBannerControl1Binding bind(@NonNull View rootView) {
        // Jumps out of the block on the first missing child and reports its id.
        int id;
        // banner_container is searched first, then fl_shimemr. If only fl_shimemr is absent, id
        // holds R.id.fl_shimemr after the break.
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

            // Throws ClassCastException if the root is not a RelativeLayout; it needs no null
            // check because it is the root itself.
            RelativeLayout llAds = (RelativeLayout) rootView;

            return new LayoutBannerControl1Binding((RelativeLayout) rootView, bannerContainer,
                    flShimemr, llAds);
        }
        // Turns the failing int id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
