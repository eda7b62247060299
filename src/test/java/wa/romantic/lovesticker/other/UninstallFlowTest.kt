/*
 * Robolectric tests for the two uninstall screens. UninstallSorryActivity's buttons either restart
 * the app at SplashScreen in a cleared task or move on to UninstallReasonActivity.
 * UninstallReasonActivity's five reason rows each toggle their own tick, and its buttons either
 * restart at SplashScreen or open the system's details page for this app. Every navigation is read
 * from the Robolectric shadow's queue of started intents, one intent popped per click. Ticks are
 * read from the resource the tick image's drawable was created from.
 */
package wa.romantic.lovesticker.other

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.activities.SplashScreen
import wa.romantic.lovesticker.activities.uninstall.UninstallReasonActivity
import wa.romantic.lovesticker.activities.uninstall.UninstallSorryActivity

/** Job 14: the sorry screen and the reason screen of the uninstall flow. */
@RunWith(RobolectricTestRunner::class)
class UninstallFlowTest {
    /**
     * Both bits are needed: a restart at the splash must start a new task and clear the old one,
     * so no uninstall screen stays behind it.
     */
    private val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

    private fun assertRestartsAtSplash(started: Intent?) {
        assertEquals(SplashScreen::class.java.name, started!!.component!!.className)
        // Masking keeps only these two bits, so any other flags on the intent neither help nor
        // hurt.
        assertEquals(newTask, started.flags and newTask)
    }

    /**
     * Robolectric's drawable shadow records the resource id the drawable came from.
     * R.drawable.check_box means ticked, and anything else means unticked.
     */
    private fun isTicked(tick: ImageView): Boolean =
        shadowOf(tick.drawable).createdFromResId == R.drawable.check_box

    @Test
    fun sorryScreenRestartsAtSplashOrGoesOnToTheReasons() {
        val sorry = buildActivity(UninstallSorryActivity::class.java).setup().get()
        val b = sorry.binding
        for (button in listOf(b.dontUninstallYet, b.reScan, b.getAgain, b.getAgain1, b.backArrow)) {
            button.performClick()
            assertRestartsAtSplash(shadowOf(sorry).nextStartedActivity)
        }
        // This is checked only after the loop: once the first button has finished the screen, the
        // later buttons must still start the splash.
        assertTrue(sorry.isFinishing)

        b.stillWantToUninstallButton.performClick()
        val next = shadowOf(sorry).nextStartedActivity
        assertEquals(UninstallReasonActivity::class.java.name, next.component!!.className)
        // Declared in the manifest, so the intent reaches the screen.
        assertNotNull(RuntimeEnvironment.getApplication().packageManager.resolveActivity(next, 0))
    }

    @Test
    fun systemBackOnTheSorryScreenOnlyClosesIt() {
        val sorry = buildActivity(UninstallSorryActivity::class.java).setup().get()
        sorry.onBackPressed()
        assertTrue(sorry.isFinishing)
        assertNull(shadowOf(sorry).nextStartedActivity)
    }

    @Test
    fun reasonScreenTicksEachReasonAndUninstallOpensTheAppDetails() {
        val reason = buildActivity(UninstallReasonActivity::class.java).setup().get()
        val b = reason.binding
        val rows = listOf(
            b.optionLayout1 to b.ivSelectedIssue1, b.optionLayout2 to b.ivSelectedIssue2,
            b.optionLayout3 to b.ivSelectedIssue3, b.optionLayout4 to b.ivSelectedIssue4,
            b.optionLayout5 to b.ivSelectedIssue5
        )
        for ((row, tick) in rows) {
            row.performClick()
            // Each row is unticked again before the next one is tapped, so only the tapped row's
            // tick may show.
            rows.forEach { (_, other) -> assertEquals(other === tick, isTicked(other)) }
            row.performClick()
            assertFalse(isTicked(tick))
        }

        b.uninstall.performClick()
        val details = shadowOf(reason).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        assertEquals(Uri.parse("package:wa.romantic.lovesticker"), details.data)
        assertTrue(reason.isFinishing)
    }

    @Test
    fun reasonScreenCancelAndHomeRestartAtSplash() {
        // A fresh screen is built for each button, since either tap finishes the screen it is made
        // on.
        for (pick in listOf<(UninstallReasonActivity) -> Unit>({ it.binding.cancel.performClick() }, { it.binding.homeButton.performClick() })) {
            val reason = buildActivity(UninstallReasonActivity::class.java).setup().get()
            pick(reason)
            assertRestartsAtSplash(shadowOf(reason).nextStartedActivity)
            assertTrue(reason.isFinishing)
        }
    }

    @Test
    fun anyReasonSelectedFollowsEveryTick() {
        val reason = buildActivity(UninstallReasonActivity::class.java).setup().get()
        val b = reason.binding
        // Trace: with none ticked the flag is false; ticking 1 and 3 makes it true; unticking 1
        // leaves 3, still true; unticking 3 makes it false. Rows toggle independently, and the
        // flag follows all of them, not the last tap.
        assertFalse(reason.isAnyReasonSelected)
        b.optionLayout1.performClick()
        b.optionLayout3.performClick()
        assertTrue(reason.isAnyReasonSelected)
        b.optionLayout1.performClick() // 3 is still ticked
        assertTrue(reason.isAnyReasonSelected)
        b.optionLayout3.performClick()
        assertFalse(reason.isAnyReasonSelected)
    }
}
