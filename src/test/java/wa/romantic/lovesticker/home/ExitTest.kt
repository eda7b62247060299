/*
 * Tests the exit screen and the exit bottom sheet with a shadow that records finishAffinity in a
 * static flag. setUp clears the flag, because it is shared by every activity and test in the
 * process. Each button is then classed by its effect: it leaves the app (flag set), returns
 * (finishing only) or only dismisses the sheet.
 */
package wa.romantic.lovesticker.home

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.activities.ExitActivity
import wa.romantic.lovesticker.dialog.MyBottomSheetExit

/** Robolectric's finishAffinity only marks the activity finishing, like finish(); this tells them apart. */
@Implements(Activity::class)
class AffinityShadowActivity : ShadowActivity() {
    @Implementation
    override fun finishAffinity() {
        // The flag is set and then the default runs, so isFinishing still becomes true as well.
        affinityFinished = true
        super.finishAffinity()
    }

    companion object {
        /**
         * Static, so tests read it without reaching the shadow instance. Nothing here resets it,
         * which is why ExitTest.setUp does.
         */
        var affinityFinished = false
    }
}

/** Job 7: the exit screen and the exit bottom sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AffinityShadowActivity::class])
class ExitTest {
    @Before
    fun setUp() {
        AffinityShadowActivity.affinityFinished = false
    }

    @Test
    fun exitScreenExitLeavesAppAndOtherButtonReturns() {
        val stay = Robolectric.buildActivity(ExitActivity::class.java).setup().get()
        stay.findViewById<View>(R.id.back_btn_conversation_activity).performClick()
        assertTrue(stay.isFinishing)
        // Back finishes only this screen: the flag stays false and no other screen starts.
        assertFalse(AffinityShadowActivity.affinityFinished)
        assertNull(shadowOf(stay).nextStartedActivity)

        val leave = Robolectric.buildActivity(ExitActivity::class.java).setup().get()
        leave.findViewById<View>(R.id.exitApp).performClick()
        assertTrue(AffinityShadowActivity.affinityFinished)
        assertNull(shadowOf(leave).nextStartedActivity)
    }

    @Test
    fun exitSheetExitLeavesAppAndNextStepDismisses() {
        // ExitActivity serves only as a host whose fragment manager shows the sheet.
        val host = Robolectric.buildActivity(ExitActivity::class.java).setup().get() as FragmentActivity
        fun show() = MyBottomSheetExit.newInstance(false).also {
            it.show(host.supportFragmentManager, "exit")
            // Idling runs the fragment commit, so the sheet's view exists before requireView.
            shadowOf(Looper.getMainLooper()).idle()
        }

        val sheet = show()
        sheet.requireView().findViewById<View>(R.id.btn_next_step).performClick()
        // The dismissal is also committed through the looper, so the test idles before checking
        // isAdded.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
        assertFalse(host.isFinishing)

        // A fresh sheet for the exit path, because the first one has been dismissed.
        show().requireView().findViewById<View>(R.id.btn_exit).performClick()
        assertTrue(AffinityShadowActivity.affinityFinished)
    }
}
