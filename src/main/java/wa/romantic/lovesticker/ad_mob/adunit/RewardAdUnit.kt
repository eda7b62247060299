/*
 * Loads rewarded-video ads for one unit id and shows a taken ad, reporting the reward separately
 * from the full-screen events.
 */
package wa.romantic.lovesticker.ad_mob.adunit

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import wa.romantic.lovesticker.ads.ad_mob.adunit.AdUnit

class RewardAdUnit(id: String, name: String, val type: RewardAdType) : AdUnit<RewardedAd>(id, name) {

    /**
     * The only load path; requestAd picks the SDK loader by this value.
     */
    enum class RewardAdType {
        RewardVideo,
    }

    override fun requestAd(context: Context, onLoaded: (RewardedAd) -> Unit, onFailed: (LoadAdError) -> Unit) {
        when (type) {
            RewardAdType.RewardVideo -> RewardedAd.load(context, id, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) = onLoaded(ad)
                override fun onAdFailedToLoad(adError: LoadAdError) = onFailed(adError)
            })
        }
    }

    /** Shows the loaded ad. onNextAction follows the close, a failed show or a missing ad. */
    fun showAd(
        activity: Activity,
        onNextAction: () -> Unit,
        onUserEarnedReward: () -> Unit,
        onAdFailedToShow: (AdError) -> Unit,
        onAdClosed: () -> Unit,
        onAdShowed: () -> Unit,
        onAdImpression: () -> Unit,
        onAdClicked: () -> Unit,
    ) {
        val ad = takeAd()
        if (ad == null) {
            onNextAction()
            return
        }
        ad.fullScreenContentCallback =
            fullScreenCallback(onAdShowed, onAdClosed, onAdFailedToShow, onAdImpression, onAdClicked, { onNextAction() })
        // The reward listener ignores the RewardItem the SDK passes, so callers learn that a
        // reward was earned but not its type or amount.
        ad.show(activity) { onUserEarnedReward() }
    }
}
