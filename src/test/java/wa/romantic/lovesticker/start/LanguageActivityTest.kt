package wa.romantic.lovesticker.start

import wa.romantic.lovesticker.idleUntil
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import wa.romantic.lovesticker.language.LanguageActivity
import wa.romantic.lovesticker.onboarding.OnBoardingActivity
import wa.romantic.lovesticker.util.Events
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
        idleUntil("the language rows") { rows.findViewHolderForAdapterPosition(1) != null }

        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.binding.ivChecked.performClick()

        assertEquals("ar", app.baseConfig.selectedLanguage)
        assertEquals("العربية", app.baseConfig.selectedLanguageName)
        assertEquals("ar", Locale.getDefault().language)
        assertEquals("ar", app.resources.configuration.locales[0].language)
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun configurationChangeKeepsTheSavedLanguage() {
        app.baseConfig.selectedLanguage = "hi"
        (app as MyApplication).onConfigurationChanged(Configuration(app.resources.configuration))
        assertEquals("hi", Locale.getDefault().language)
        assertEquals("hi", app.resources.configuration.locales[0].language)
    }

    class RefreshListener {
        var posts = 0

        @Subscribe
        fun onRefresh(event: Events.RefreshLanguageStrings) {
            posts++
        }
    }

    @Test
    fun fromSettingsConfirmKeepsSavedLanguagePostsRefreshAndReturns() {
        app.baseConfig.selectedLanguage = "hi"
        val listener = RefreshListener()
        EventBus.getDefault().register(listener)
        try {
            val intent = Intent(app, LanguageActivity::class.java).putExtra(LanguageActivity.FROM_SETTINGS, true)
            val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
            assertEquals(View.VISIBLE, activity.binding.ivBack.visibility)

            // The saved language starts checked, so confirming at once keeps it.
            activity.binding.ivChecked.performClick()

            assertEquals("hi", app.baseConfig.selectedLanguage)
            assertEquals("hi", Locale.getDefault().language)
            assertEquals(1, listener.posts)
            assertNull("returns to settings, opens nothing", shadowOf(app).nextStartedActivity)
            assertTrue(activity.isFinishing)
        } finally {
            EventBus.getDefault().unregister(listener)
        }
    }
}
