/*
 * Groups RewardAdUnits that all share one RewardAdType and shows one of their ads on request.
 * showAd checks the group's enabled flag, picks the first unit in list order whose status is Ready
 * and hands the call to that unit. It wraps the optional callbacks so that a failed show is logged
 * and impressions and clicks carry the unit id. loadAds fills the group through loadUnits with the
 * mechanism given at construction.
 */
package wa.romantic.lovesticker.ads.ad_mob.adgroup

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardedAd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import wa.romantic.lovesticker.ad_mob.adunit.RewardAdUnit
import wa.romantic.lovesticker.ads.ad_mob.enums.AdLoadMechanism
import wa.romantic.lovesticker.ads.ad_mob.enums.AdStatus

private const val TAG = "RewardAdGroup"

/** Rewarded units of one [type], built from (id, name) pairs. */
class RewardAdGroup(
    ids: Array<Pair<String, String>>,
    val key: String,
    type: RewardAdUnit.RewardAdType,
    private val loadMechanism: AdLoadMechanism = AdLoadMechanism.Alternative,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
) : AdUnitGroup<RewardedAd, RewardAdUnit>(ids.map { RewardAdUnit(it.first, it.second, type) }, coroutineScope) {

    fun loadAds(context: Context, timeout: Long = 30000L) = loadUnits(context, loadMechanism, timeout)

    /**
     * Shows the first ready unit's ad. onNextAction follows the close or a failed show, and is
     * called at once when the group is disabled or not ready, so the caller always goes on.
     */
    fun showAd(
        activity: Activity,
        onNextAction: () -> Unit,
        onUserEarnedReward: () -> Unit,
        onAdFailedToShow: ((AdError) -> Unit)? = null,
        onAdClosed: (() -> Unit)? = null,
        onAdShowed: (() -> Unit)? = null,
        onAdImpression: ((String) -> Unit)? = null,
        onAdClicked: ((String) -> Unit)? = null,
    ) {
        Log.d(TAG, "showAd group:$key")
        if (!enabled) {
            Log.d(TAG, "showAd: $key disabled")
            onNextAction()
            return
        }
        // List order is priority: with units A and B both Ready, A's ad is shown and B keeps its
        // ad for a later call.
        val adUnit = adUnits.firstOrNull { it.status == AdStatus.Ready }
        if (adUnit == null) {
            Log.d(TAG, "showAd: $key not ready")
            onNextAction()
            return
        }
        // onNextAction and onUserEarnedReward go through unchanged, and each optional callback is
        // wrapped, so the unit always receives a non-null function.
        adUnit.showAd(
            activity,
            onNextAction,
            onUserEarnedReward,
            { adError ->
                Log.d(TAG, "showAd: ${adUnit.name} ${adUnit.id} onAdFailedToShow: ${adError.message}")
                onAdFailedToShow?.invoke(adError)
            },
            { onAdClosed?.invoke() },
            { onAdShowed?.invoke() },
            { onAdImpression?.invoke(adUnit.id) },
            { onAdClicked?.invoke(adUnit.id) },
        )
    }
}
