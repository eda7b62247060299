/*
 * Groups several interstitial ad units under one name and decides how they load and which one is
 * shown. Loading either starts every unit at once or tries units in turn until one succeeds.
 * Showing passes enabled, cooldown and readiness checks, then hands off to the first ready unit. A
 * cooldown flow turns true once an ad shows and false again after the set delay, and an impression
 * can start the next load.
 */
package wa.romantic.lovesticker.ads.ad_mob.adgroup

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.interstitial.InterstitialAd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import wa.romantic.lovesticker.ads.ad_mob.adunit.InterstitialAdUnit
import wa.romantic.lovesticker.ads.ad_mob.enums.AdLoadMechanism
import wa.romantic.lovesticker.ads.ad_mob.enums.AdStatus

private const val TAG = "InterstitialAdGroup"

/**
 * Each id pair becomes one InterstitialAdUnit, taking its first and second elements in that order.
 * The same scope goes to the base class and runs every load and the cooldown timer.
 */
class InterstitialAdGroup(
    ids: Array<Pair<String, String>>,
    val name: String,
    private val cooldown: Long = 0L,
    loadMechanism: AdLoadMechanism = AdLoadMechanism.Alternative,
    private val defaultReload: Boolean = false,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : AdUnitGroup<InterstitialAd, InterstitialAdUnit>(ids.map { InterstitialAdUnit(it.first, it.second) }, coroutineScope) {
    private val _onCooldownFlow = MutableStateFlow(false)
    val onCooldownFlow: StateFlow<Boolean> = _onCooldownFlow.asStateFlow()
    // Reads the flow's current value, so callers can check it without collecting.
    val onCooldown: Boolean get() = onCooldownFlow.value
    private val loadMechanism: AdLoadMechanism

    init {
        this.loadMechanism = loadMechanism
    }

    fun loadAds(context: Context, timeout: Long = 30000L) {
        // Stops a second load round from starting while one runs or an ad is waiting, so repeated
        // calls such as the impression reload do not stack.
        if (isAdLoading || isAdReady) {
            Log.i(TAG, "loadAds: " + name + " is either loading or ready: status=" + status)
            return
        }
        Log.i(TAG, "loadAds: $name")

        when (loadMechanism) {
            AdLoadMechanism.SameTime -> loadSameTime(context, timeout)
            AdLoadMechanism.Alternative -> loadAlternative(context, timeout)
        }
    }

    private fun loadSameTime(context: Context, timeout: Long = 30000L) {
        Log.i(TAG, "loadSameTime")
        for (adUnit in adUnits) {
            // Each unit gets its own coroutine, so all units load in parallel and more than one
            // may end up ready.
            coroutineScope.launch {
                adUnit.loadAd(context, timeout)
            }
        }
    }

    private fun loadAlternative(context: Context, timeout: Long = 30000L) {
        Log.i(TAG, "loadAlternative")
        coroutineScope.launch {
            // launch each adUnit loadAd, stop when one success
            for (adUnit in adUnits) {
                // Units are tried in list order. A later unit loads only when every earlier one
                // returned false.
                val isSuccess = adUnit.loadAd(context, timeout)
                if (isSuccess) {
                    break
                }
            }
        }
    }

    fun showAds(
        activity: Activity,
        onAdClosed: () -> Unit = {},
        onNextAction: (isSuccess: Boolean?) -> Unit,
        onInterstitialShow: () -> Unit = {},
        onAdFailedToShow: (AdError?) -> Unit = {},
        onAdImpression: (String) -> Unit = {},
        onAdClicked: (String) -> Unit = {},
        reload: Boolean? = null
    ) {
        Log.d(
            TAG, "showAds group:" + name
        )
        if (!enabled) {
            Log.d(TAG, "showAds: " + adUnits.joinToString(",") { it.name } + " disabled")
            // Every refusal calls onNextAction(false), so the caller goes on without an ad.
            onNextAction(false)
            return
        }
        if (onCooldown) {
            Log.d(TAG, "showAds: " + name + " on cooldown")
            onNextAction(false)
            return
        }
        if (status != AdStatus.Ready) {
            Log.d(TAG, "showAds: " + name + " not ready")
            onNextAction(false)
            return
        }
        // Group status can be Ready while no single unit is, so this starts a fresh load instead
        // of showing, and the caller goes on as with every other refusal.
        val adUnit = adUnits.firstOrNull { it.status == AdStatus.Ready }
        if (adUnit == null) {
            loadAds(activity)
            onNextAction(false)
            return
        }
        adUnit.showAd(
            activity, onAdClosed, onNextAction, {
                Log.d(
                    TAG, "showAds: " + adUnit.name + " " + adUnit.id + " onInterstitialShow"
                )
                onInterstitialShow()
                // A cooldown of 0 turns this off. With 60000, onCooldown is true for 60 seconds
                // counted from when the ad shows, not from when it closes, and showAds refuses
                // during that time.
                if (cooldown != 0L) {
                    _onCooldownFlow.value = true
                    coroutineScope.launch {
                        delay(cooldown)
                        _onCooldownFlow.value = false
                    }
                }
            }, { adError: AdError? ->
                Log.d(
                    TAG, "showAds: " + adUnit.name + " " + adUnit.id + " onAdFailedToShow: " + adError?.message
                )
                onAdFailedToShow(adError)
            }, {
                Log.i(
                    TAG, "showAds: " + adUnit.name + " " + adUnit.id + " onAdImpression"
                )
                onAdImpression(adUnit.id)
                // An explicit reload argument wins, and null falls back to defaultReload. This
                // runs at impression, before the ad closes, and loadAds returns early if the group
                // still counts as loading or ready.
                if (reload ?: defaultReload) {
                    loadAds(activity)
                }
            }
        ) {
            Log.i(
                TAG, "showAds: " + adUnit.name + " " + adUnit.id + " onAdClicked"
            )
            // The click callback gets the id of the unit that was shown.
            onAdClicked(adUnit.id)
        }
    }
}
