/*
 * Checks how native ads reach a container view and when the container is hidden. The first test
 * opens the uninstall screen with config defaults set and consent granted. It waits until the
 * shared native group's load fails and the screen hides its container. The second plants a loaded
 * native ad in a fresh group and binds it into one container through showNativeAd. It then makes a
 * later load fail and checks that only a second, still-waiting container is hidden, while the
 * populated one keeps its ad view. Teardown clears the static consent flag.
 */
package wa.romantic.lovesticker.ads

import wa.romantic.lovesticker.idleUntil
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.google.android.gms.ads.MediaContent
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.activities.uninstall.UninstallSorryActivity
import wa.romantic.lovesticker.ad_mob.AdsProvider
import wa.romantic.lovesticker.ads.ad_mob.adgroup.NativeAdGroup
import wa.romantic.lovesticker.ads.ad_mob.enums.AdStatus
import wa.romantic.lovesticker.ads.ad_mob.util.showNativeAd

/** A filled native ad with only a headline, as the SDK would hand one over. */
internal class FakeNativeAd(private val headline: String) : NativeAd() {
    /**
     * Only the headline is non-null, so the binding has exactly one text to check, and every other
     * asset takes its null branch.
     */
    override fun getHeadline() = headline
    override fun getBody(): String? = null
    override fun getCallToAction(): String? = null
    override fun getIcon(): NativeAd.Image? = null
    override fun getMediaContent(): MediaContent? = null
    /**
     * Does nothing, so binding and detaching the ad touch no SDK state.
     */
    override fun destroy() {}
}

@RunWith(RobolectricTestRunner::class)
class NativeAdTest {
    @After
    fun tearDown() {
        // canRequest is static and outlives the test, so it is cleared to keep consent from
        // leaking into later tests.
        MyApplication.canRequest = false
    }

    @Test
    fun uninstallScreenHidesItsNativeContainerWhenTheAdFails() {
        // As the splash leaves the process: config defaults read, consent granted.
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        MyApplication.canRequest = true
        val activity = Robolectric.buildActivity(UninstallSorryActivity::class.java).setup().get()
        val container = activity.findViewById<FrameLayout>(R.id.flAdNative)!! // visible in the layout
        // Polls for both conditions, because the load finishes later and the container is hidden
        // only after the failure reaches the screen.
        idleUntil { AdsProvider.nativeUninstall1.status == AdStatus.Failure && container.visibility == View.GONE }
    }

    @Test
    fun readyAdIsShownOnceAndAPopulatedContainerSurvivesALaterFailure() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A group of its own rather than one from AdsProvider, so its status starts clean.
        val group = NativeAdGroup(arrayOf(Pair("ca-app-pub-test/native", "native")), "k")
        val shown = FrameLayout(activity).also { activity.setContentView(it) }
        // showNativeAd sets this to true once the ad view is in the container; the test waits on
        // it and checks it again at the end.
        val populated = MutableStateFlow(false)
        val ad = FakeNativeAd("Hello ad")
        group.adUnits[0].plant(ad)

        showNativeAd(activity, group, shown, R.layout.custom_admob_native_layout_1_new, populated)
        // Binding does not finish inside the call, so the test waits for the flag.
        idleUntil { populated.value }
        val adView = shown.getChildAt(0) as NativeAdView
        // The very instance planted is bound, not a copy.
        assertSame(ad, adView.nativeAd)
        assertEquals("Hello ad", adView.findViewById<TextView>(R.id.ad_headline)!!.text.toString())
        assertEquals(AdStatus.NotLoaded, group.status) // detached, so the group can load another

        // The next load fails: the shown ad stays, while a screen that still waits is hidden.
        val waiting = FrameLayout(activity)
        // This container is registered before the load starts, so it is still waiting when the
        // failure arrives.
        showNativeAd(activity, group, waiting, R.layout.custom_admob_native_layout_1_new, MutableStateFlow(false))
        // A real load with this unit id. It gets no fill here and ends in Failure.
        group.loadAds(activity)
        idleUntil { group.status == AdStatus.Failure && waiting.visibility == View.GONE }
        assertEquals(View.VISIBLE, shown.visibility)
        // The failure leaves the earlier ad view in place as the first child.
        assertSame(adView, shown.getChildAt(0))
        assertTrue(populated.value)
    }
}
