/*
 * Robolectric tests of where SplashScreen goes. It opens home once appStarted is set,
 * UninstallSorryActivity when launched from the dynamic "Uninstall" shortcut it publishes, and
 * LanguageActivity on a first run even without a network. nextScreen starts the splash on an
 * intent, waits for the first screen it opens and checks that the splash has finished.
 */
package wa.romantic.lovesticker.start

import wa.romantic.lovesticker.idleUntil
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wa.romantic.lovesticker.activities.MainActivity
import wa.romantic.lovesticker.activities.SplashScreen
import wa.romantic.lovesticker.activities.uninstall.UninstallSorryActivity
import wa.romantic.lovesticker.language.LanguageActivity
import wa.romantic.lovesticker.util.baseConfig

/** Where the splash goes (the first run is StartAppTest's), and the shortcut it pins. */
@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Runs the splash on [intent] until it opens a screen; returns that screen's class name. */
    private fun nextScreen(intent: Intent = Intent(app, SplashScreen::class.java)): String {
        val splash = Robolectric.buildActivity(SplashScreen::class.java, intent).setup().get()
        var next: Intent? = null
        // The lambda stores each popped intent, since nextStartedActivity hands it out only once.
        idleUntil("the splash to open a screen") { next = shadowOf(app).nextStartedActivity; next != null }
        assertTrue("the splash closes behind the next screen", splash.isFinishing)
        return next!!.component!!.className
    }

    @Test
    fun laterRunOpensHome() {
        app.baseConfig.appStarted = true
        assertEquals(MainActivity::class.java.name, nextScreen())
    }

    @Test
    fun uninstallShortcutOpensUninstallSorry() {
        // A first run of the splash publishes the shortcut, which may appear only after some
        // idling.
        nextScreen()
        val shortcuts = app.getSystemService(ShortcutManager::class.java)
        idleUntil("the Uninstall shortcut") { shortcuts.dynamicShortcuts.isNotEmpty() }
        // single also requires that this shortcut is the only dynamic one.
        val shortcut = shortcuts.dynamicShortcuts.single()
        assertEquals("Uninstall", shortcut.shortLabel)

        // Tapping the shortcut launches its intent.
        assertEquals(UninstallSorryActivity::class.java.name, nextScreen(shortcut.intent!!))
    }

    @Test
    fun offlineSkipsRemoteConfigAndStillGoesOn() {
        // With no active network and appStarted left false, this is a first run, so the splash
        // must still reach LanguageActivity.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(LanguageActivity::class.java.name, nextScreen())
    }
}
