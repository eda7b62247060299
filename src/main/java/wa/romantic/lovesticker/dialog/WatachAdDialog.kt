/*
 * Creating this class immediately builds and shows a transparent, wrap-content alert dialog.
 * Tapping the submit button dismisses it and then runs the callback.
 */
package wa.romantic.lovesticker.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import wa.romantic.lovesticker.databinding.DialogReportSpamBinding

class WatachAdDialog(val activity: Activity, val callback: () -> Unit) {
    /**
     * Inflating with a null parent means the root's own layout params are ignored, which is why
     * the window size is set explicitly below.
     */
    private val binding = DialogReportSpamBinding.inflate(LayoutInflater.from(activity), null, false)
    private var selected = ""
    private var dialog: AlertDialog? = null

    init {
        dialog = AlertDialog.Builder(activity)
            .setView(binding.root)
            .setCancelable(true)
            .create()

        // Make dialog background transparent
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Set dialog to wrap content
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The dialog is shown from init, so constructing the object is enough to display it.
        dialog?.show()

        binding.btnSubmit.setOnClickListener {
            // Dismissal comes first, so the callback runs after the dialog closes. Cancelling with
            // back or an outside tap closes it without ever calling the callback.
            dialog?.dismiss()
            callback()
        }
    }
}
