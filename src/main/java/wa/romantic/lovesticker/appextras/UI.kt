/*
 * Puts an activity into immersive mode through its window's insets controller.
 */
package wa.romantic.lovesticker.appextras

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object UI {
    /** Hides the status and navigation bars; a swipe shows them for a moment. */
    fun hideSystemUI(activity: Activity) {
        // WindowCompat gives one controller across API levels, so no version checks are needed
        // here.
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }
}
