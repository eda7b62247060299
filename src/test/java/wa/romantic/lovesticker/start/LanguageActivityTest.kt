/*
 * Robolectric tests for choosing a language. LanguageActivity saves the choice in baseConfig and
 * applies it to the default Locale and the app's resources. On a first run it then goes on to
 * OnBoardingActivity. Opened from settings with FROM_SETTINGS, it just finishes, while an open
 * MainActivity restarts itself in the new language. MyApplication must reapply the saved language
 * on a configuration change. The screens that follow are built from the started intents and
 * checked for texts from that language's resource folder.
 */
package wa.romantic.lovesticker.start

import wa.romantic.lovesticker.idleUntil
import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.activities.MainActivity
import wa.romantic.lovesticker.language.LanguageActivity
import wa.romantic.lovesticker.onboarding.OnBoardingActivity
import wa.romantic.lovesticker.util.baseConfig
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun firstRunSavesAndAppliesChoiceThenOpensOnboarding() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        assertEquals("no back on first run", View.GONE, activity.binding.ivBack.visibility)
        val rows = activity.binding.rvLanguages
        // Row 1 is the Arabic entry, as the saved values below show, and it is looked up only once
        // it is bound.
        idleUntil("the language rows") { rows.findViewHolderForAdapterPosition(1) != null }

        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // ivChecked confirms whichever row is selected.
        activity.binding.ivChecked.performClick()

        assertEquals("ar", app.baseConfig.selectedLanguage)
        assertEquals("العربية", app.baseConfig.selectedLanguageName)
        assertEquals("ar", Locale.getDefault().language)
        assertEquals("ar", app.resources.configuration.locales[0].language)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)

        // The next screen shows the Arabic texts (values-ar), laid out right to left.
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().get()
        // ViewPager2's fragment adapter tags its fragments "f" plus the item id, so "f0" is the
        // first page.
        idleUntil("the first onboarding page") { onboarding.supportFragmentManager.findFragmentByTag("f0")?.view != null }
        val nextButton = onboarding.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<TextView>(R.id.iv_checked)
        assertEquals("التالي", nextButton.text.toString())
        assertEquals(View.LAYOUT_DIRECTION_RTL, nextButton.layoutDirection)
    }

    @Test
    fun configurationChangeKeepsTheSavedLanguage() {
        app.baseConfig.selectedLanguage = "hi"
        (app as MyApplication).onConfigurationChanged(Configuration(app.resources.configuration))
        assertEquals("hi", Locale.getDefault().language)
        assertEquals("hi", app.resources.configuration.locales[0].language)
    }

    @Test
    fun fromSettingsConfirmKeepsSavedLanguageAndHomeShowsItAgain() {
        app.baseConfig.selectedLanguage = "hi"
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Home stays alive behind the language screen so that it can react when the language is
        // confirmed.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            // FROM_SETTINGS shows the back arrow and makes confirming finish without opening
            // onboarding.
            val intent = Intent(app, LanguageActivity::class.java).putExtra(LanguageActivity.FROM_SETTINGS, true)
            val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
            assertEquals(View.VISIBLE, activity.binding.ivBack.visibility)

            // The saved language starts checked, so confirming at once keeps it.
            activity.binding.ivChecked.performClick()

            assertEquals("hi", app.baseConfig.selectedLanguage)
            assertEquals("hi", Locale.getDefault().language)
            assertTrue(activity.isFinishing)
            // Home hears Events.RefreshLanguageStrings and starts itself again in the new language.
            assertTrue(home.get().isFinishing)
            val restart = shadowOf(home.get()).nextStartedActivity
            assertEquals(MainActivity::class.java.name, restart.component!!.className)
            // The restarted home shows the Hindi texts (values-hi).
            val restarted = Robolectric.buildActivity(MainActivity::class.java, restart).setup()
            val main = restarted.get().binding.main
            // Only the TextViews that are direct children of binding.main are read, and the
            // expected list holds a single title.
            val texts = (0 until main.childCount).map(main::getChildAt).filterIsInstance<TextView>().map { it.text.toString() }
            assertEquals(listOf("लव स्टिकर्स"), texts)
            restarted.pause().stop().destroy()
            assertNull("returns to settings, opens nothing", shadowOf(activity).nextStartedActivity)
        } finally {
            // Home is destroyed even when an assertion fails, so it never outlives the test.
            home.pause().stop().destroy()
        }
    }
}
