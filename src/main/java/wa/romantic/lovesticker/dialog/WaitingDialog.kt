/*
 * Holds a single app-wide full-screen, non-cancelable waiting dialog that is shown over a given
 * activity and later dismissed through the same shared reference.
 */
package wa.romantic.lovesticker.dialog

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup

import wa.romantic.lovesticker.R

object WaitingDialog {
    /**
     * There is only one slot, so a second showDialog without a dismiss replaces the reference, and
     * dismissDialog then reaches only the newest dialog.
     */
    var progressDialog: Dialog?=null

    fun showDialog(context: Activity) {

        if (context.isFinishing || context.isDestroyed) return


        progressDialog = Dialog(context,R.style.AppTheme2)
        progressDialog?.setContentView(R.layout.waiting_dialog)
        progressDialog?.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        progressDialog?.window!!.setBackgroundDrawableResource(R.color.transparent)
        progressDialog?.setCancelable(false)
        progressDialog?.show()


    }

    fun dismissDialog(context: Activity) {
        // If the activity is already destroyed, the method returns early and leaves progressDialog
        // set.
        if (context.isDestroyed) return

        progressDialog?.dismiss()
        // Clearing the reference releases the dialog and its activity.
        progressDialog = null

    }

}
