/*
 * Checks the app-open flow that OpenApp runs when the user returns to the app. OpenApp keeps its
 * state in static fields, so the reset before and after each test clears them by reflection. The
 * same reset puts back ProcessLifecycleOwner's state and the ad-related globals. The first test
 * goes through the splash to learn which screen it starts, plants an ad in OpenApp's group and
 * moves the process lifecycle to the background and back by hand. It checks that the ad shows over
 * a loading dialog and that both clear on dismissal. The second checks that nothing shows while
 * the interstitial-on-screen flag is set.
 */
package wa.romantic.lovesticker.ads

import wa.romantic.lovesticker.idleUntil
import android.app.Activity
import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import wa.romantic.lovesticker.CatalogueHost
import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.activities.SplashScreen
import wa.romantic.lovesticker.ad_mob.OpenApp
import wa.romantic.lovesticker.ad_mob.ResumeLoadingDialog
import wa.romantic.lovesticker.ad_mob.canShowAppOpen
import wa.romantic.lovesticker.ad_mob.isInterstitialAdOnScreen1
import wa.romantic.lovesticker.ad_mob.setInterstitialAdOnScreen1
import wa.romantic.lovesticker.ads.ad_mob.adgroup.AppOpenAdGroup
import wa.romantic.lovesticker.ads.ad_mob.enums.AdStatus

@RunWith(RobolectricTestRunner::class)
class OpenAppTest {
    /**
     * A getter, so each use reads the current Robolectric application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    // OpenApp is a process-wide object that initializes once; each test starts it afresh.
    @Before
    @After
    fun resetOpenApp() {
        // ProcessLifecycleOwner is process-wide too (see the first test): back to "created".
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        // The names must match OpenApp's declared fields, and set(null, …) works only because they
        // are static. A null group and null activity make the next initialize start over.
        for ((name, value) in listOf("appOpenAdGroup" to null, "currentActivity" to null,
            "wentToBackground" to false, "adShown" to false, "isShowingAd" to false)) {
            // isAccessible lets reflection write each field whatever its declared visibility.
            OpenApp::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
        }
        // These globals gate app-open showing, so a value left over from one test would block or
        // allow the other's ad.
        canShowAppOpen = true
        isInterstitialAdOnScreen1 = false
        MyApplication.canRequest = false
    }

    /**
     * Reads OpenApp's group through the same reflection; it stays null until OpenApp has been
     * initialized.
     */
    private val group: AppOpenAdGroup?
        get() = OpenApp::class.java.getDeclaredField("appOpenAdGroup").apply { isAccessible = true }.get(null) as AppOpenAdGroup?

    @Test
    fun splashStartsAppOpenAndAReadyAdShowsWhenTheUserComesBack() {
        CatalogueHost.start()
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup()
        // Waits until the splash starts its next screen; by then OpenApp's group exists, as the
        // next line relies on.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val group = group!!
        // single() also asserts the group holds exactly one unit.
        assertEquals(app.getString(R.string.admob_app_Open_id), group.adUnits.single().id)
        idleUntil { group.status == AdStatus.Failure } // the first load was tried (no fill here)

        val intent = shadowOf(app).nextStartedActivity
        // The splash is torn down, so the next screen is the only live activity.
        splash.pause().stop().destroy()
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        val ad = FakeAppOpen()
        // Planted only after the first load has failed, so the group's one unit holds this ad.
        group.adUnits.single().plant(ad)

        // Home, then back to the app. Robolectric installs no content provider at start, so
        // androidx.startup never ties ProcessLifecycleOwner to the activities here: its registry
        // is moved the way the activities would move it.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Set straight to RESUMED, so the pause and stop events that follow are valid moves for
        // the registry.
        process.currentState = Lifecycle.State.RESUMED
        screen.pause().stop()
        process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        shadowOf(Looper.getMainLooper()).idle()
        // Going to the background alone shows nothing.
        assertEquals(0, ad.shows)
        screen.start()
        // Each process event follows the activity's matching step, start before resume, as the
        // activities themselves would drive it.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        screen.resume()
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        shadowOf(Looper.getMainLooper()).idle()
        // Returning to the foreground shows the planted ad exactly once, after the main looper is
        // idled.
        assertEquals(1, ad.shows)
        val dialog = ShadowDialog.getLatestDialog()
        // A ResumeLoadingDialog is open while the ad is on screen.
        assertTrue(dialog is ResumeLoadingDialog && dialog.isShowing)
        assertTrue(OpenApp.isShowingAd)

        ad.callback!!.onAdDismissedFullScreenContent()
        assertFalse(dialog.isShowing)
        assertFalse(OpenApp.isShowingAd)
        // After the first full show and dismissal, isAlready() reports true.
        assertTrue(OpenApp.isAlready())
    }

    @Test
    fun noAppOpenWhileAnInterstitialIsOnScreen() {
        // Initialized directly, without the splash, which starts the group's first load.
        OpenApp.initialize(app)
        idleUntil { group!!.status == AdStatus.Failure } // its first load is over
        val activity = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        val ad = FakeAppOpen()
        group!!.adUnits.single().plant(ad)
        var completed = 0

        // With the interstitial flag set, showAdIfAvailable runs its completion at once and leaves
        // the ad Ready and unshown.
        setInterstitialAdOnScreen1(true)
        OpenApp.showAdIfAvailable(activity) { completed++ }
        assertEquals(1, completed)
        assertEquals(0, ad.shows)
        assertEquals(AdStatus.Ready, group!!.status)
        assertFalse(OpenApp.isShowingAd)

        setInterstitialAdOnScreen1(false)
        // Once the flag is cleared, the same ready ad shows.
        OpenApp.showAdIfAvailable(activity) { completed++ }
        assertEquals(1, ad.shows)
    }
}
