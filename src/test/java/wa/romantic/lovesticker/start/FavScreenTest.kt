/*
 * Robolectric tests for FavScreen, the interest grid of the first run. The skip button stays
 * INVISIBLE until at least one interest is chosen, and tapping it sets baseConfig.appStarted,
 * opens MainActivity and finishes the screen. tapInterest waits for the row to be bound, taps it,
 * then waits for the grid's animations to end before the next look-up.
 */
package wa.romantic.lovesticker.start

import wa.romantic.lovesticker.idleUntil
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wa.romantic.lovesticker.activities.FavScreen
import wa.romantic.lovesticker.activities.MainActivity
import wa.romantic.lovesticker.util.baseConfig

@RunWith(RobolectricTestRunner::class)
class FavScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own freshly set
     * up FavScreen.
     */
    private val activity = Robolectric.buildActivity(FavScreen::class.java).setup().get()
    private val grid = activity.binding.reccc

    /** Taps an interest; its row is looked up again since a change rebinds it. */
    private fun tapInterest(position: Int) {
        idleUntil("interest $position") { grid.findViewHolderForAdapterPosition(position) != null }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleUntil("the grid to settle") { !grid.isAnimating }
    }

    @Test
    fun skipShowsOnceAnInterestIsChosenAndEndsTheStart() {
        assertEquals(View.INVISIBLE, activity.binding.skip.visibility)
        tapInterest(2)
        assertEquals(View.VISIBLE, activity.binding.skip.visibility)
        // Choosing an interest alone does not mark the start as done.
        assertFalse(app.baseConfig.appStarted)

        activity.binding.skip.performClick()

        assertTrue("later runs go straight home", app.baseConfig.appStarted)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deselectingTheLastInterestHidesSkipAgain() {
        tapInterest(0)
        tapInterest(3)
        // Interest 3 is still chosen after 0 is dropped, so skip stays visible; dropping 3 then
        // leaves none chosen.
        tapInterest(0)
        assertEquals(View.VISIBLE, activity.binding.skip.visibility)
        tapInterest(3)
        assertEquals(View.INVISIBLE, activity.binding.skip.visibility)
    }
}
