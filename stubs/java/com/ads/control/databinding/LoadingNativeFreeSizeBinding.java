// Stand-in for the VioAdmob ad library's view binding of its layout loading_native_free_size (the
// shimmer placeholder shown while a native ad loads; layout in stubs/res/layout). Callers only
// bind it through an <include>, so it has bind and getRoot; the root is its only view.
package com.ads.control.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LoadingNativeFreeSizeBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    private LoadingNativeFreeSizeBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingNativeFreeSizeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LoadingNativeFreeSizeBinding((ShimmerFrameLayout) rootView);
    }
}
