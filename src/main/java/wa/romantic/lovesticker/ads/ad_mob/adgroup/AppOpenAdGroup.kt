/*
 * Groups several app open ad units, built from id pairs, so they can be loaded and shown as one.
 * Loading either runs all units at once or tries them in order under a shared time budget, as
 * chosen at construction. The non-suspending variants launch the same suspending work in the
 * injected scope. Showing picks the first ready unit and passes the caller's callbacks through
 * with logging, and an impression can start a fresh load. Status, enabled and adUnits are
 * inherited from AdUnitGroup.
 */
package wa.romantic.lovesticker.ads.ad_mob.adgroup

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.appopen.AppOpenAd

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

import wa.romantic.lovesticker.ad_mob.adunit.AppOpenAdUnit
import wa.romantic.lovesticker.ads.ad_mob.enums.AdLoadMechanism
import wa.romantic.lovesticker.ads.ad_mob.enums.AdStatus

/**
 * Each pair becomes one AppOpenAdUnit in array order, and the same scope is passed to the base
 * class and used for every launch here.
 */
class AppOpenAdGroup(
    ids: Array<Pair<String, String>>,
    val name: String,
    private val loadMechanism: AdLoadMechanism = AdLoadMechanism.Alternative,
    private val defaultReload: Boolean = true,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
) : AdUnitGroup<AppOpenAd, AppOpenAdUnit>(ids.map { AppOpenAdUnit(it.first, it.second) }, coroutineScope) {

    fun loadAds(context: Context) {
        // The guard turns repeated calls into no-ops while the inherited flags report loading or
        // ready, so the reload started from an impression does not stack loads.
        if (isAdLoading || isAdReady) {
            Log.i(TAG, "loadAds: $name is either loading or ready: status=${status}")
            return
        }

        Log.i(TAG, "loadAds: $name")

        when (loadMechanism) {
            AdLoadMechanism.SameTime -> loadSameTime(context)
            AdLoadMechanism.Alternative -> loadAlternative(context)
        }
    }

    // Does the same work as loadAds but suspends until the chosen mechanism finishes, so the
    // caller can await the outcome.
    suspend fun loadAdsBlocking(context: Context) {
        if (isAdLoading || isAdReady) {
            Log.i(TAG, "loadAds: $name is either loading or ready: status=${status}")
            return
        }

        Log.i(TAG, "loadAds: $name")

        when (loadMechanism) {
            AdLoadMechanism.SameTime -> loadSameTimeBlocking(context)
            AdLoadMechanism.Alternative -> loadAlternativeBlocking(context)
        }
    }

    private fun loadSameTime(context: Context) {
        Log.i(TAG, "loadSameTime")
        coroutineScope.launch { loadSameTimeBlocking(context) }
    }

    private suspend fun loadSameTimeBlocking(context: Context) {
        Log.i(TAG, "loadSameTimeBlocking")
        // Each unit loads in its own async, and awaitAll resumes only after all of them finish.
        // The per-unit results are discarded.
        adUnits.map { ad -> coroutineScope.async { ad.loadAd(context) } }.awaitAll()
    }

    // The default budget is 30000 ms, shared across all units in turn.
    private fun loadAlternative(context: Context, timeOutInMillis: Long = 30.seconds.inWholeMilliseconds) {
        Log.i(TAG, "loadAlternative")
        coroutineScope.launch { loadAlternativeBlocking(context, timeOutInMillis) }
    }

    // Tries the units one after another until one loads or the remaining time runs out.
    private suspend fun loadAlternativeBlocking(context: Context, timeOutInMillis: Long = 30.seconds.inWholeMilliseconds) {
        Log.i(TAG, "loadAlternativeBlocking")

        val iterator = adUnits.iterator()
        if (!iterator.hasNext())
            return

        var ad = iterator.next()
        var startTime = System.currentTimeMillis()
        var remainingTime = timeOutInMillis
        var isLoadSuccess = ad.loadAd(context, remainingTime)

        while (!isLoadSuccess) {
            // startTime is reset before each attempt, so only the last attempt's duration is
            // subtracted. For example, with a 30000 ms budget, a first failure after 12000 ms
            // leaves 18000 ms for the next unit.
            remainingTime = (remainingTime - (System.currentTimeMillis() - startTime)).coerceAtLeast(0)
            Log.d(TAG, "loadAlternative: ${ad.name} failed to load, remaining time = $remainingTime")
            when {
                // A unit is never started with 1000 ms or less remaining.
                remainingTime <= 1.seconds.inWholeMilliseconds -> {
                    Log.d(TAG, "loadAlternative: timed out")
                    return
                }

                // All units have failed, so the method returns with nothing loaded.
                !iterator.hasNext() -> {
                    return
                }

                else -> {
                    ad = iterator.next()
                    startTime = System.currentTimeMillis()
                    isLoadSuccess = ad.loadAd(context, remainingTime)
                }
            }
        }
    }


    fun showAds(
        activity: Activity,
        onAdClosed: () -> Unit,
        onNextAction: () -> Unit,
        onAdShowed: () -> Unit = {},
        onAdFailedToShow: (AdError) -> Unit = {},
        onAdImpression: (String) -> Unit = {},
        onAdClicked: (String) -> Unit = {},
        reload: Boolean? = null,
    ) {
        Log.d(TAG, "showAds group:$name")
        // A disabled or not-ready group skips straight to onNextAction, so the caller's flow
        // continues without an ad.
        if (enabled.not()) {
            Log.d(TAG, "showAds: ${adUnits.joinToString(",") { it.name }} disabled")
            onNextAction()
            return
        }
        if (status != AdStatus.Ready) {
            Log.d(TAG, "showAds: $name not ready")
            onNextAction()
            return
        }

        // find returns the first ready unit in constructor order, so earlier ids take priority.
        val ad = adUnits.find { it.status == AdStatus.Ready }

        if (ad != null) {
            // The arguments are positional, so the lambdas must stay in the order that showAd
            // expects.
            ad.showAd(
                activity,
                onNextAction,
                {
                    Log.d(TAG, "showAds: ${ad.name} ${ad.id} onAdShowed")
                    onAdShowed()
                },
                onAdClosed,
                {
                    Log.i(TAG, "showAds: ${ad.name} ${ad.id} onAdClicked")
                    onAdClicked(ad.id)
                },
                {
                    Log.d(TAG, "showAds: ${ad.name} ${ad.id} onAdFailedToShow: ${it.message}")
                    onAdFailedToShow(it)
                },
                {
                    Log.i(TAG, "showAds: ${ad.name} ${ad.id} onAdImpression")
                    onAdImpression(ad.id)
                    // A null reload falls back to defaultReload. The reload starts on impression
                    // rather than on close, and the guard in loadAds skips it if another unit is
                    // still ready.
                    if (reload ?: defaultReload) {
                        loadAds(activity)
                    }
                })
        } else {
            // The group status is Ready but no unit is, so a load starts, no ad is shown and the
            // caller goes on.
            loadAds(activity)
            onNextAction()
        }
    }

    companion object {
        private const val TAG = "AppOpenAdGroup"
    }
}
