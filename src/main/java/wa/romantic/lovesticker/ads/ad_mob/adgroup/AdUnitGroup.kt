/*
 * Groups the ad units of one placement and works out a single status for them from their statuses,
 * either on each read or as a flow. Subclasses call loadUnits to start a round, either parallel or
 * one unit after another within a shared time budget, and getReadyAd to pick the ad of the first
 * ready unit in list order. The group keeps no status of its own; all state lives in the units.
 */
package wa.romantic.lovesticker.ads.ad_mob.adgroup

import android.content.Context
import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import wa.romantic.lovesticker.ads.ad_mob.adunit.AdUnit
import wa.romantic.lovesticker.ads.ad_mob.enums.AdLoadMechanism
import wa.romantic.lovesticker.ads.ad_mob.enums.AdStatus

private const val TAG = "AdUnitGroup"

/**
 * The units of one ad placement, in list order. The group's status follows its units: Ready when
 * any unit is Ready, else Loading when any is loading, else Failure when any failed, else
 * NotLoaded.
 */
abstract class AdUnitGroup<T : Any, U : AdUnit<T>>(
    val adUnits: List<U>,
    private val scope: CoroutineScope,
) {
    /** A disabled group shows nothing: its show calls go straight to the next action. */
    var enabled: Boolean = true

    /**
     * Computed on each read from the units' current statuses.
     */
    val status: AdStatus get() = groupStatus(adUnits.map { it.status })

    /** The status as it changes, for views that wait for the ad. */
    val statusFlow: Flow<AdStatus>
        get() = combine(adUnits.map { it.statusFlow }) { groupStatus(it.toList()) }.distinctUntilChanged()

    val isAdLoading: Boolean get() = status == AdStatus.Loading
    val isAdReady: Boolean get() = status == AdStatus.Ready

    /**
     * The ad of the first Ready unit in list order, or null. With [detach] the ad is taken out of
     * its unit, so it is shown once and the unit can load again.
     */
    fun getReadyAd(detach: Boolean): T? {
        // List order decides the winner: for units [NotLoaded, Ready, Ready] the second unit's ad
        // is returned.
        val unit = adUnits.firstOrNull { it.status == AdStatus.Ready } ?: return null
        return if (detach) unit.takeAd() else unit.peekAd()
    }

    /**
     * Alternative tries the units one after another until one loads or [timeOutInMillis] has
     * passed in all; SameTime loads every unit at once.
     */
    protected fun loadUnits(context: Context, loadMechanism: AdLoadMechanism, timeOutInMillis: Long = 30000L) {
        // A group that is loading or ready keeps its round.
        if (isAdLoading || isAdReady) {
            Log.i(TAG, "loadUnits: ${adUnits.joinToString(",") { it.name }} is either loading or ready: status=$status")
            return
        }
        when (loadMechanism) {
            // Each unit loads in its own coroutine with the full timeout, and the group turns
            // Ready as soon as one of them is.
            AdLoadMechanism.SameTime -> adUnits.forEach { unit ->
                scope.launch { unit.loadAd(context, timeOutInMillis) }
            }

            AdLoadMechanism.Alternative -> scope.launch {
                var remainingTime = timeOutInMillis
                for (unit in adUnits) {
                    val startTime = System.currentTimeMillis()
                    // loadAd reports success as true, and the first success ends the round.
                    if (unit.loadAd(context, remainingTime)) {
                        return@launch
                    }
                    // Only the time this unit spent is deducted; with 1000 ms or less left no
                    // further unit is tried.
                    remainingTime = (remainingTime - (System.currentTimeMillis() - startTime)).coerceAtLeast(0)
                    Log.d(TAG, "loadUnits: ${unit.name} failed to load, remaining time = $remainingTime")
                    if (remainingTime <= 1000L) {
                        Log.d(TAG, "loadUnits: timed out")
                        return@launch
                    }
                }
            }
        }
    }

    /**
     * Precedence example: [Failure, Loading] gives Loading, and [Failure, NotLoaded] gives
     * Failure.
     */
    private fun groupStatus(statuses: List<AdStatus>): AdStatus = when {
        AdStatus.Ready in statuses -> AdStatus.Ready
        AdStatus.Loading in statuses -> AdStatus.Loading
        AdStatus.Failure in statuses -> AdStatus.Failure
        else -> AdStatus.NotLoaded
    }
}
