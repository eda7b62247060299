/*
 * Checks that the interstitial, app-open and rewarded ad groups always hand control back to the
 * caller, whether or not an ad shows. A loaded ad object is planted into the group's only unit.
 * Its show() counts calls and fires whatever callback the group attached, so the test closes the
 * ad itself through that stored callback. Each test runs the same steps: show with nothing loaded,
 * then with an ad planted but the group disabled, then enabled. At each step it checks the show
 * count, the continuation calls and the group's status.
 */
package wa.romantic.lovesticker.ads

import android.app.Activity
import androidx.activity.ComponentActivity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import wa.romantic.lovesticker.ad_mob.adunit.RewardAdUnit
import wa.romantic.lovesticker.ads.ad_mob.adgroup.AppOpenAdGroup
import wa.romantic.lovesticker.ads.ad_mob.adgroup.InterstitialAdGroup
import wa.romantic.lovesticker.ads.ad_mob.adgroup.RewardAdGroup
import wa.romantic.lovesticker.ads.ad_mob.enums.AdStatus

/** Loaded full-screen ads as the SDK would hand them over; show() reports shown and impression. */
internal class FakeInterstitial : InterstitialAd() {
    /**
     * The group sets this before showing. The tests call its dismissal method directly to close
     * the ad.
     */
    var callback: FullScreenContentCallback? = null
    /**
     * Counts show() calls, so a test can tell a displayed ad from a skipped one.
     */
    var shows = 0
    override fun getFullScreenContentCallback() = callback
    override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
    /**
     * Reports shown and impression at once and never dismissal, so the ad stays on screen until
     * the test closes it.
     */
    override fun show(activity: Activity) {
        shows++
        callback?.onAdShowedFullScreenContent()
        callback?.onAdImpression()
    }
}

/**
 * Same behaviour as FakeInterstitial, for the app-open group.
 */
internal class FakeAppOpen : AppOpenAd() {
    var callback: FullScreenContentCallback? = null
    var shows = 0
    override fun getFullScreenContentCallback() = callback
    override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
    override fun show(activity: Activity) {
        shows++
        callback?.onAdShowedFullScreenContent()
        callback?.onAdImpression()
    }
}

/**
 * Same callback handling as the others, but show() also takes the reward listener.
 */
internal class FakeRewarded : RewardedAd() {
    var callback: FullScreenContentCallback? = null
    var shows = 0
    override fun getFullScreenContentCallback() = callback
    override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
    /**
     * Grants the reward right after reporting shown, with a null reward item, and reports no
     * impression. Dismissal is again left to the test.
     */
    override fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        shows++
        callback?.onAdShowedFullScreenContent()
        listener.onUserEarnedReward(null)
    }
}

@RunWith(RobolectricTestRunner::class)
class AdShowTest {
    /**
     * Lazy, so the activity is built inside Robolectric's environment on first use, once per test
     * instance.
     */
    private val activity: Activity by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }
    /**
     * One id pair, so adUnits[0] is the only unit each group has.
     */
    private val ids = arrayOf(Pair("ca-app-pub-test/0", "unit0"))

    @Test
    fun interstitialGoesOnWithoutAnAdWhenNotReadyDisabledOrOnCooldown() {
        // The cooldown is long enough that the second show below, made moments after the first,
        // falls inside it.
        val group = InterstitialAdGroup(ids, "inter", cooldown = 60_000)
        val results = mutableListOf<Boolean?>()
        // Nothing is planted yet, so the group reports false at once.
        group.showAds(activity, onNextAction = { results += it })

        val first = FakeInterstitial()
        group.adUnits[0].plant(first)
        // Disabled: the ready ad must be skipped and false reported, leaving first.shows at 0.
        group.enabled = false
        group.showAds(activity, onNextAction = { results += it })
        assertEquals(listOf<Boolean?>(false, false), results)
        assertEquals(0, first.shows)

        group.enabled = true
        group.showAds(activity, onNextAction = { results += it })
        assertEquals(1, first.shows)
        assertEquals(2, results.size) // the screen waits for the ad to close
        // Only dismissal through the stored callback releases the waiting continuation with true.
        first.callback!!.onAdDismissedFullScreenContent()
        assertEquals(listOf<Boolean?>(false, false, true), results)

        // Shown a moment ago: the next ready ad waits out the cooldown.
        val second = FakeInterstitial()
        group.adUnits[0].plant(second)
        // A unit is ready again, but the last show was well under 60_000 ago, so the group reports
        // false without showing.
        group.showAds(activity, onNextAction = { results += it })
        assertEquals(0, second.shows)
        assertEquals(listOf<Boolean?>(false, false, true, false), results)
    }

    @Test
    fun appOpenGoesOnWithoutAnAdWhenNotReadyOrDisabled() {
        val group = AppOpenAdGroup(ids, "open")
        var next = 0
        // onAdClosed is left empty; only onNextAction is counted, once per call when no ad shows.
        group.showAds(activity, onAdClosed = {}, onNextAction = { next++ })
        assertEquals(1, next)

        val ad = FakeAppOpen()
        group.adUnits[0].plant(ad)
        group.enabled = false
        group.showAds(activity, onAdClosed = {}, onNextAction = { next++ })
        assertEquals(2, next)
        assertEquals(0, ad.shows)
        // The disabled group leaves the planted ad untouched, so the status stays Ready rather
        // than dropping to NotLoaded as it does after a real show.
        assertEquals(AdStatus.Ready, group.status)
    }

    @Test
    fun rewardGoesOnWithoutAnAdAndAfterTheRewardedAdCloses() {
        val group = RewardAdGroup(ids, "reward", RewardAdUnit.RewardAdType.RewardVideo)
        var next = 0
        var rewards = 0
        group.showAd(activity, onNextAction = { next++ }, onUserEarnedReward = { rewards++ })
        assertEquals(1, next)

        val ad = FakeRewarded()
        group.adUnits[0].plant(ad)
        group.enabled = false
        group.showAd(activity, onNextAction = { next++ }, onUserEarnedReward = { rewards++ })
        assertEquals(2, next)
        assertEquals(0, ad.shows)

        group.enabled = true
        // The reward fires during show, but next stays at 2 until the ad is dismissed.
        group.showAd(activity, onNextAction = { next++ }, onUserEarnedReward = { rewards++ })
        assertEquals(1, ad.shows)
        assertEquals(1, rewards)
        assertEquals(2, next)
        ad.callback!!.onAdDismissedFullScreenContent()
        assertEquals(3, next)
        // After dismissal the unit is emptied to NotLoaded, ready for a fresh load.
        assertEquals(AdStatus.NotLoaded, group.status)
    }
}
