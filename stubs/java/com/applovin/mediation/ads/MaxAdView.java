// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.ads.MaxAdView): a banner ad view.
// There is no ad service here, so every load fails with no fill: onAdLoadFailed is called on the
// main thread and the view stays empty.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    // No ad unit can be named from a layout without the SDK's own attributes.
    private final String adUnitId = "";
    private MaxAdViewAdListener listener;

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, new NoFillError());
        });
    }

    /** Releases the view's ad and listener; nothing is loading here. */
    public void destroy() {
        listener = null;
    }

    private static final class NoFillError implements MaxError {
    }
}
