// Stand-in for the VioAdmob ad library's banner helper (com.ads.control.helper.banner), in Java
// because Kotlin callers use both tagForDebug = ... and setTagForDebug(...). No ad server is
// reachable: every request fails with no fill and leaves the content view as it is.
package com.ads.control.helper.banner;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ads.control.helper.banner.params.BannerAdParam;

public class BannerAdHelper {
    private final BannerAdConfig config;
    private String tagForDebug = "BannerAdHelper";

    public BannerAdHelper(Activity activity, LifecycleOwner lifecycleOwner, BannerAdConfig config) {
        this.config = config;
    }

    public void setBannerContentView(FrameLayout bannerContentView) {
    }

    public String getTagForDebug() {
        return tagForDebug;
    }

    public void setTagForDebug(String tagForDebug) {
        this.tagForDebug = tagForDebug;
    }

    public void requestAds(BannerAdParam param) {
        Log.d(tagForDebug, "onAdFailedToLoad " + config.getIdAds() + ": No fill");
    }
}
