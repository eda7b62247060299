/*
 * Drives one launch from start to finish under Robolectric. It finds the launcher activity through
 * the package manager instead of naming it, sets it up, and waits for it to start another
 * activity. It then builds that activity from the captured intent and checks that it is
 * LanguageActivity. visibleTexts serves only the printed trace.
 */
package wa.romantic.lovesticker

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wa.romantic.lovesticker.language.LanguageActivity

/**
 * Starts the app as the launcher does (README, "Start the app"): the catalogue stand-in is served,
 * the manifest's MAIN/LAUNCHER activity is launched, the splash runs its flow (remote config,
 * consent, ads that fail with no fill) and opens the next screen, whose texts are printed.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {

    @Test
    fun launcherReachesLanguageScreenOnFirstRun() {
        CatalogueHost.start()
        val app = RuntimeEnvironment.getApplication()

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch)
        // setup drives the activity through create, start and resume and makes it visible. The
        // class comes from the launch intent, so the test follows whatever activity the manifest
        // marks as launcher.
        val splash = Robolectric.buildActivity(activityClass(launch!!.component!!.className), launch).setup().get()
        println("Launched ${splash.javaClass.simpleName}: ${visibleTexts(splash)}")

        // The splash goes on by itself; its background work is real, so wait (at most 10 s).
        var next: Intent? = null
        // nextStartedActivity consumes the intent it returns, so the intent is kept in next at
        // once. Robolectric records the start without building the activity, which is why the
        // activity is built by hand below.
        idleUntil("the splash to open a screen") { shadowOf(app).nextStartedActivity?.also { next = it } != null }

        val screen = Robolectric.buildActivity(activityClass(next!!.component!!.className), next).setup().get()
        // Lets work that the new screen posted during setup run before its texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        println("Reached ${screen.javaClass.simpleName}: ${visibleTexts(screen)}")
        assertEquals(LanguageActivity::class.java, screen.javaClass)
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(name: String) = Class.forName(name) as Class<out Activity>

    private fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            // A hidden parent hides its whole subtree, so nothing under an invisible or gone view
            // is collected.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}
