/*
 * Loads an interstitial for its unit id and shows it once: showAd takes the ad out of the unit
 * before showing, so the unit is NotLoaded and free to load again while the ad is on screen.
 */
package wa.romantic.lovesticker.ads.ad_mob.adunit

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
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
        // With no ad held, onNextAction(false) is the only callback made; onAdFailedToShow is not
        // called.
        val ad = takeAd()
        if (ad == null) {
            onNextAction(false)
            return
        }
        // The callback is set before show so it receives this show's events; onNextAction takes
        // Boolean?, which fits fullScreenCallback's Boolean parameter because it accepts every
        // Boolean.
        ad.fullScreenContentCallback =
            fullScreenCallback(onAdShowed, onAdClosed, onAdFailedToShow, onAdImpression, onAdClicked, onNextAction)
        ad.show(activity)
    }
}
