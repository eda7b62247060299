// Stand-in for the VioAdmob ad library's callback class (com.ads.control.ads.VioAdmobCallback):
// every callback does nothing unless overridden.
package com.ads.control.ads

import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.ads.wrapper.ApNativeAd

open class VioAdmobCallback {
    open fun onNextAction() {}

    open fun onAdClosed() {}

    open fun onAdSplashReady() {}

    open fun onInterstitialLoad(interstitialAd: ApInterstitialAd?) {}

    open fun onInterstitialShow() {}

    open fun onNativeAdLoaded(nativeAd: ApNativeAd) {}

    open fun onAdFailedToLoad(adError: ApAdError?) {}

    open fun onAdFailedToShow(adError: ApAdError?) {}
}
