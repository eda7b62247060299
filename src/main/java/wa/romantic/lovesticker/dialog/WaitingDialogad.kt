/*
 * Keeps one shared full-screen waiting dialog used around ads. It dims the content behind it to
 * 0.8 and hides the status and navigation bars. It cannot be cancelled by the user. A later
 * dismissDialog call closes it through the stored reference and then clears that reference.
 */
package wa.romantic.lovesticker.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import wa.romantic.lovesticker.R

object WaitingDialogad {
    var progressDialog: Dialog?=null

    fun showDialog(context: Activity) {
        if (context.isFinishing || context.isDestroyed) return


        progressDialog = Dialog(context,R.style.AppTheme2)
        progressDialog?.setContentView(R.layout.waiting_dialog_ad)
        // All window styling sits inside let, so a dialog with no window still shows, just without
        // the dimming or fullscreen flags.
        progressDialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawableResource(R.color.transparent)

            // Dim the background
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val layoutParams = window.attributes
            layoutParams.dimAmount = 0.8f // Set the dim amount to 0.8 for a darker background
            window.attributes = layoutParams

            // Fullscreen and hide navigation bars
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

            // IMMERSIVE_STICKY, combined with the hide flags, brings the bars back only briefly on
            // an edge swipe and then hides them again.
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    )
        }
        // The dialog cannot be cancelled by back press or an outside tap, so it stays up until
        // dismissDialog is called.
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }


    fun dismissDialog(context: Activity) {
        // A finishing activity's dialog is dismissed too; a destroyed one's window is gone.
        if (context.isDestroyed) return

        progressDialog?.dismiss()
        // Clearing the reference means a repeated dismissDialog is a no-op rather than dismissing
        // the same dialog twice.
        progressDialog = null

    }

}
