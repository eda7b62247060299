/*
 * Builds one NativeAdUnit per (id, name) pair in array order, all of them sharing the same
 * isFullScreen flag, and hands them with a coroutine scope to AdUnitGroup.
 */
package wa.romantic.lovesticker.ads.ad_mob.adgroup

import android.content.Context

import com.google.android.gms.ads.nativead.NativeAd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import wa.romantic.lovesticker.ads.ad_mob.adunit.NativeAdUnit
import wa.romantic.lovesticker.ads.ad_mob.enums.AdLoadMechanism

/**
 * Native units built from (id, name) pairs. showNativeAd puts its ads into a container.
 * [isFullScreen] asks for portrait media.
 */
class NativeAdGroup(
    ids: Array<Pair<String, String>>,
    val key: String,
    isFullScreen: Boolean = false,
    private val loadMechanism: AdLoadMechanism = AdLoadMechanism.Alternative,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
) : AdUnitGroup<NativeAd, NativeAdUnit>(ids.map { NativeAdUnit(it.first, it.second, isFullScreen) }, coroutineScope) {

    // Forwards the mechanism fixed at construction, Alternative unless given, and a time limit of
    // 30000 ms unless given, to loadUnits.
    fun loadAds(context: Context, timeout: Long = 30000L) = loadUnits(context, loadMechanism, timeout)
}
