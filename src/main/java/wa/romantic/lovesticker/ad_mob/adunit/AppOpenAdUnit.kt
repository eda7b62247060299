/*
 * Loads app-open ads for one unit id and shows a taken ad with the caller's callbacks; with no ad
 * it moves straight on.
 */
package wa.romantic.lovesticker.ad_mob.adunit

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import wa.romantic.lovesticker.ads.ad_mob.adunit.AdUnit

/**
 * requestAd passes the SDK's load result straight to the onLoaded and onFailed lambdas, with a new
 * empty AdRequest for every load.
 */
class AppOpenAdUnit(id: String, name: String) : AdUnit<AppOpenAd>(id, name) {

    override fun requestAd(context: Context, onLoaded: (AppOpenAd) -> Unit, onFailed: (LoadAdError) -> Unit) {
        AppOpenAd.load(context, id, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) = onLoaded(ad)
            override fun onAdFailedToLoad(adError: LoadAdError) = onFailed(adError)
        })
    }

    /** Shows the loaded ad. onNextAction follows the close, a failed show or a missing ad. */
    fun showAd(
        activity: Activity,
        onNextAction: () -> Unit,
        onAdShowed: () -> Unit,
        onAdClosed: () -> Unit,
        onAdClicked: () -> Unit,
        onAdFailedToShow: (AdError) -> Unit,
        onAdImpression: () -> Unit,
    ) {
        // takeAd removes the ad from the unit, so each loaded ad is shown at most once.
        val ad = takeAd()
        if (ad == null) {
            onNextAction()
            return
        }
        // The callbacks are set before show so that the first full-screen events reach them.
        ad.fullScreenContentCallback =
            fullScreenCallback(onAdShowed, onAdClosed, onAdFailedToShow, onAdImpression, onAdClicked, { onNextAction() })
        ad.show(activity)
    }
}
