/*
 * A Robolectric test of OnBoardingActivity's pager. The test taps the Next button
 * (R.id.iv_checked) on pages 0, 1, 3, 5, 6 and 8, while pages 2, 4 and 7 must move on by
 * themselves. The last tap must open FavScreen and finish onboarding. @Before first sets the
 * process-wide remote-config defaults and MyApplication.canRequest, and a page-change callback
 * records every page the pager selects.
 */
package wa.romantic.lovesticker.start

import wa.romantic.lovesticker.idleUntil
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.activities.FavScreen
import wa.romantic.lovesticker.ad_mob.AdsProvider
import wa.romantic.lovesticker.onboarding.OnBoardingActivity

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * Remote config and MyApplication.canRequest are process-wide: the splash, which runs first in
     * the app's process, loads the defaults and (consent granted) sets canRequest. Tests share one
     * process, so they are set here as the splash leaves them.
     */
    @Before
    fun asTheSplashLeavesIt() {
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        MyApplication.canRequest = true
    }

    @Test
    fun nextButtonsPageOnAdPagesSkipThemselvesAndLastPageOpensInterests() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val pager = activity.binding.viewPager
        val selected = mutableListOf<Int>()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selected += position
            }
        })
        val fullScreenAds = listOf(AdsProvider.nativeFulScreen, AdsProvider.nativeFulScreen2, AdsProvider.nativeFulScreen3)

        // Pages 2, 4 and 7 are the full-screen ad pages; the user only taps Next on the others.
        for (page in listOf(0, 1, 3, 5, 6, 8)) {
            // A tap happens only when the pager rests on that page, its fragment is resumed and
            // none of the three full-screen ads is still loading. Tapping earlier could land on a
            // page still moving or being filled.
            idleUntil("page $page") {
                val fragment = activity.supportFragmentManager.findFragmentByTag("f$page")
                pager.currentItem == page && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE &&
                    fragment?.isResumed == true && fullScreenAds.none { it.isAdLoading }
            }
            activity.supportFragmentManager.findFragmentByTag("f$page")!!
                .requireView().findViewById<View>(R.id.iv_checked).performClick()
        }

        var next: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept in next as soon
        // as it appears.
        idleUntil("the interests screen") { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        assertEquals(FavScreen::class.java.name, next!!.component!!.className)
        assertTrue(activity.isFinishing)
        // containsAll checks only that the ad pages were selected at some point, not their order
        // or how often.
        assertTrue("the ad pages came up and went on by themselves", selected.containsAll(listOf(2, 4, 7)))
    }
}
