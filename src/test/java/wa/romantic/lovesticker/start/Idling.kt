package wa.romantic.lovesticker.start

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Idles the main looper, moving its clock on in small steps (for pager scrolls), until [done]
 * holds; background work is real, so this waits at most 10 s of real time.
 */
fun idleUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}
