// Stand-in for the VioAdmob ad library (com.ads.control): no ad server is reachable, so every
// load fails with no fill (the failure callback runs on the main thread) and every show, having
// no loaded ad, calls onNextAction at once.
package com.ads.control.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.config.VioAdmobConfig
import com.facebook.shimmer.ShimmerFrameLayout

class VioAdmob private constructor() {

    fun init(application: Application, config: VioAdmobConfig, enableDebug: Boolean) {
    }

    /** No splash interstitial is ever loaded, so the flow goes on at once. */
    fun onShowSplash(activity: Activity, callback: VioAdmobCallback) {
        callback.onNextAction()
    }

    fun loadSplashInterstitialAds(
        activity: Activity,
        adId: String,
        timeOut: Long,
        timeDelay: Long,
        showSplashIfReady: Boolean,
        callback: VioAdmobCallback
    ) {
        failToLoad(callback)
    }

    /** The returned wrapper never gets an ad: the request fails with no fill. */
    fun getInterstitialAds(context: Context, adId: String): ApInterstitialAd {
        return ApInterstitialAd()
    }

    fun getInterstitialAds(context: Context, adId: String, callback: VioAdmobCallback): ApInterstitialAd {
        failToLoad(callback)
        return ApInterstitialAd()
    }

    /** An ApInterstitialAd here never holds a loaded ad, so there is nothing to show. */
    fun forceShowInterstitial(
        context: Context?,
        interstitialAd: ApInterstitialAd?,
        callback: VioAdmobCallback,
        shouldReloadAds: Boolean = false
    ) {
        callback.onNextAction()
    }

    fun loadNativeAdResultCallback(activity: Activity, adId: String, layoutCustomNative: Int, callback: VioAdmobCallback) {
        failToLoad(callback)
    }

    /** The stand-in's native ad carries no content: the loading shimmer is stopped and hidden. */
    fun populateNativeAdView(
        activity: Activity,
        nativeAd: ApNativeAd,
        adPlaceHolder: FrameLayout,
        containerShimmerLoading: ShimmerFrameLayout
    ) {
        containerShimmerLoading.stopShimmer()
        containerShimmerLoading.visibility = View.GONE
    }

    private fun failToLoad(callback: VioAdmobCallback) {
        Handler(Looper.getMainLooper()).post { callback.onAdFailedToLoad(ApAdError()) }
    }

    companion object {
        private val instance = VioAdmob()

        @JvmStatic
        fun getInstance(): VioAdmob = instance
    }
}
