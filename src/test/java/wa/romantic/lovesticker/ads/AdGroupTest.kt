/*
 * Tests AdUnitGroup's two load mechanisms, and how a group reports its status and hands out ads.
 * Loads run on an IO coroutine scope tied to one Job, whose children show when a load round has
 * ended, while the ad SDK answers on the main looper. waitUntil checks state without running the
 * looper, and idleUntil runs the looper until the state settles. plant, FakeUnit and FakeGroup
 * give units a result without the SDK ever filling.
 */
package wa.romantic.lovesticker.ads

import wa.romantic.lovesticker.idleUntil
import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wa.romantic.lovesticker.ads.ad_mob.adgroup.AdUnitGroup
import wa.romantic.lovesticker.ads.ad_mob.adgroup.NativeAdGroup
import wa.romantic.lovesticker.ads.ad_mob.adunit.AdUnit
import wa.romantic.lovesticker.ads.ad_mob.enums.AdLoadMechanism
import wa.romantic.lovesticker.ads.ad_mob.enums.AdStatus
import wa.romantic.lovesticker.ads.ad_mob.enums.AdStatus.Failure
import wa.romantic.lovesticker.ads.ad_mob.enums.AdStatus.Loading
import wa.romantic.lovesticker.ads.ad_mob.enums.AdStatus.NotLoaded
import wa.romantic.lovesticker.ads.ad_mob.enums.AdStatus.Ready

/** Idles the main looper (where the SDK stand-in answers) until [cond] holds, for up to 10 s. */
/**
 * Puts a loaded ad into [this] unit, as a fill from the SDK would: the stand-in never fills, and
 * the units are built inside the groups, so the unit's own fields are set.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> AdUnit<T>.plant(ad: T) {
    // The fields ad and _statusFlow are found by name through reflection. Renaming either in
    // AdUnit breaks this helper at run time, not at compile time.
    AdUnit::class.java.getDeclaredField("ad").apply { isAccessible = true }.set(this, ad)
    (AdUnit::class.java.getDeclaredField("_statusFlow").apply { isAccessible = true }.get(this)
        as MutableStateFlow<AdStatus>).value = Ready
}

@RunWith(RobolectricTestRunner::class)
class AdGroupTest {
    /**
     * A getter, so each use reads the current Robolectric application.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val job = Job()
    /**
     * Every load coroutine is a child of job, which is how the tests know that a round has
     * finished.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Gives n distinct id and name pairs: ids(2) gives ca-app-pub-test/0 with unit0 and
     * ca-app-pub-test/1 with unit1.
     */
    private fun ids(n: Int) = Array(n) { Pair("ca-app-pub-test/$it", "unit$it") }
    private fun statuses(group: AdUnitGroup<*, *>) = group.adUnits.map { it.status }

    /** Waits, without idling the main looper, until [cond] holds. */
    private fun waitUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Busy-waits on the test thread. The loads run on IO threads, so their status changes
        // still arrive.
        while (!cond()) check(System.currentTimeMillis() < end) { "condition not met within 10 s" }
    }

    @Test
    fun sameTimeLoadsEveryUnitAtOnceAndTheGroupFailsWhenAllFail() {
        val group = NativeAdGroup(ids(3), "k", loadMechanism = AdLoadMechanism.SameTime, coroutineScope = scope)
        group.loadAds(context)
        // No unit can answer before the main looper runs, so all three loading means all started.
        waitUntil { statuses(group) == listOf(Loading, Loading, Loading) }
        // The group stays Loading while any unit is still loading.
        assertEquals(Loading, group.status)
        // Running the looper lets each unit's request fail with no fill, and the group fails only
        // once all three have failed.
        idleUntil { statuses(group) == listOf(Failure, Failure, Failure) }
        assertEquals(Failure, group.status)
    }

    @Test
    fun alternativeTriesTheNextUnitOnlyAfterAFailure() {
        // No loadMechanism is passed, so the group runs with its default mechanism.
        val group = NativeAdGroup(ids(3), "k", coroutineScope = scope)
        group.loadAds(context)
        waitUntil { group.adUnits[0].status == Loading }
        // Seen just after unit 0 starts: units 1 and 2 have not been asked yet.
        assertEquals(listOf(Loading, NotLoaded, NotLoaded), statuses(group))
        // When none of job's children is active, the round has run through every unit.
        idleUntil { job.children.none { it.isActive } }
        assertEquals(listOf(Failure, Failure, Failure), statuses(group))
        assertEquals(Failure, group.status)
    }

    @Test
    fun alternativeStopsAtTheTimeLimit() {
        val group = NativeAdGroup(ids(2), "k", coroutineScope = scope)
        // The main looper is not idled, so the first unit never hears back and uses up the limit.
        group.loadAds(context, timeout = 1500)
        // Joins the load from the test thread. The timeout of 1500 is the group's round limit, and
        // withTimeout of 10 s only keeps the test from hanging.
        runBlocking { withTimeout(10_000) { job.children.forEach { it.join() } } }
        // Unit 0 is marked failed when the limit runs out, and unit 1 is never tried.
        assertEquals(listOf(Failure, NotLoaded), statuses(group))
    }

    /**
     * Answers at once, inside requestAd, and counts its calls. A null ad makes it fail with error
     * code 3 and the message No fill.
     */
    private class FakeUnit(name: String, private val ad: String?) : AdUnit<String>(name, name) {
        var requests = 0
        override fun requestAd(context: Context, onLoaded: (String) -> Unit, onFailed: (LoadAdError) -> Unit) {
            requests++
            if (ad != null) onLoaded(ad) else onFailed(LoadAdError(3, "No fill.", "test"))
        }
    }

    private class FakeGroup(units: List<FakeUnit>, scope: CoroutineScope) : AdUnitGroup<String, FakeUnit>(units, scope) {
        /**
         * Exposes loadUnits, so that a mechanism can be run on hand-made units.
         */
        fun load(context: Context, mechanism: AdLoadMechanism) = loadUnits(context, mechanism)
    }

    @Test
    fun alternativeStopsAtTheFirstUnitThatLoads() {
        val units = listOf(FakeUnit("a", null), FakeUnit("b", "ad-b"), FakeUnit("c", "ad-c"))
        val group = FakeGroup(units, scope)
        group.load(context, AdLoadMechanism.Alternative)
        idleUntil { job.children.none { it.isActive } }
        // Unit a fails and unit b loads, and the round stops at b.
        assertEquals(listOf(Failure, Ready, NotLoaded), statuses(group))
        // Unit c was never requested, so its counter stays 0.
        assertEquals(0, units[2].requests)
        assertEquals(Ready, group.status)
    }

    @Test
    fun groupIsReadyWhileAnyUnitIsAndHandsOutReadyAdsInListOrder() {
        val group = NativeAdGroup(ids(3), "k", coroutineScope = scope)
        val adB = FakeNativeAd("b")
        val adC = FakeNativeAd("c")
        group.adUnits[1].plant(adB)
        group.adUnits[2].plant(adC)
        // Planting two later units is enough: the group is Ready while any unit is, whatever the
        // state of unit 0.
        assertEquals(Ready, group.status)
        assertEquals(true, group.isAdReady)

        // A ready group starts no new load round.
        group.loadAds(context)
        // Idling would let a started load run. Unit 0 still being NotLoaded shows that no round
        // began.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NotLoaded, group.adUnits[0].status)

        // Without detach, the first ready unit in list order keeps its ad.
        assertSame(adB, group.getReadyAd(detach = false))
        assertEquals(Ready, group.adUnits[1].status)
        // Detaching hands out the same ad and returns that unit to NotLoaded. Unit 2 keeps the
        // group Ready.
        assertSame(adB, group.getReadyAd(detach = true))
        assertEquals(NotLoaded, group.adUnits[1].status)
        assertEquals(Ready, group.status)
        assertSame(adC, group.getReadyAd(detach = true))
        // With every unit emptied, the group is NotLoaded rather than Failure, and a further
        // request gives null.
        assertEquals(NotLoaded, group.status)
        assertNull(group.getReadyAd(detach = true))
    }
}
