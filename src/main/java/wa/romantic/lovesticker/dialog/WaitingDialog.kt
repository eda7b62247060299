package wa.romantic.lovesticker.dialog

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup

import wa.romantic.lovesticker.R

object WaitingDialog {
    /**
     * One shared slot. A second show replaces the reference, so the earlier dialog can no longer
     * be dismissed through it.
     */
    var progressDialog2: Dialog?=null

    fun showDialog(context: Activity) {

        if (context.isFinishing || context.isDestroyed) return


        progressDialog2 = Dialog(context,R.style.AppTheme2)
        progressDialog2?.setContentView(R.layout.waiting_dialog)
        progressDialog2?.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        progressDialog2?.window!!.setBackgroundDrawableResource(R.color.transparent)
        progressDialog2?.setCancelable(false)
        progressDialog2?.show()


    }

    fun dismissDialog(context: Activity) {
        if (context.isDestroyed) return

        progressDialog2?.dismiss()
        // Clearing the reference releases the dialog and its activity.
        progressDialog2 = null

    }

}
