/*
 * Holds the polling helper shared by the Robolectric tests.
 */
package wa.romantic.lovesticker

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Idles the main looper, moving its clock on in small steps (for pager scrolls and posted delays),
 * until [done] holds; background work is real, so this waits at most [seconds] of real time.
 */
fun idleUntil(what: String = "condition", seconds: Long = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done()) {
        // The condition is checked before each step, so one that already holds returns without
        // idling. At 20 ms of looper time per step, a posted delay of 1 s needs 50 steps.
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}
