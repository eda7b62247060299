package wa.romantic.lovesticker.ads.ad_mob.adunit

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialAdUnit(id: String, name: String) : AdUnit<InterstitialAd>(id, name) {

    override fun requestAd(context: Context, onLoaded: (InterstitialAd) -> Unit, onFailed: (LoadAdError) -> Unit) {
        InterstitialAd.load(context, id, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) = onLoaded(ad)
            override fun onAdFailedToLoad(adError: LoadAdError) = onFailed(adError)
        })
    }

    /**
     * Shows the loaded ad. onNextAction(true) follows the close, onNextAction(false) a failed show
     * or a missing ad.
     */
    fun showAd(
        activity: Activity,
        onAdClosed: () -> Unit,
        onNextAction: (isSuccess: Boolean?) -> Unit,
        onAdShowed: () -> Unit,
        onAdFailedToShow: (AdError?) -> Unit,
        onAdImpression: () -> Unit,
        onAdClicked: () -> Unit,
    ) {
        val ad = takeAd()
        if (ad == null) {
            onNextAction(false)
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() = onAdShowed()
            override fun onAdDismissedFullScreenContent() {
                onAdClosed()
                onNextAction(true)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onAdFailedToShow(adError)
                onNextAction(false)
            }

            // invoke() calls the parameter: a bare onAdImpression() here would call this override.
            override fun onAdImpression() = onAdImpression.invoke()
            override fun onAdClicked() = onAdClicked.invoke()
        }
        ad.show(activity)
    }
}
