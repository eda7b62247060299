/*
 * Builds one BannerAdUnit per (id, name) pair in array order, with the first element as the unit
 * id and the second as its name, and hands the units and a coroutine scope to AdUnitGroup. loadAds
 * forwards the group's load mechanism and a 30000 ms default time limit to loadUnits.
 */
package wa.romantic.lovesticker.ads.ad_mob.adgroup

import android.content.Context

import com.google.android.gms.ads.AdView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import wa.romantic.lovesticker.ads.ad_mob.adunit.BannerAdUnit
import wa.romantic.lovesticker.ads.ad_mob.enums.AdLoadMechanism

/** Banner units built from (id, name) pairs. showBannerAd puts a loaded banner into a container. */
class BannerAdGroup(
    ids: Array<Pair<String, String>>,
    val key: String,
    private val loadMechanism: AdLoadMechanism = AdLoadMechanism.Alternative,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
) : AdUnitGroup<AdView, BannerAdUnit>(ids.map { BannerAdUnit(it.first, it.second) }, coroutineScope) {

    fun loadAds(context: Context, timeout: Long = 30000L) = loadUnits(context, loadMechanism, timeout)
}
