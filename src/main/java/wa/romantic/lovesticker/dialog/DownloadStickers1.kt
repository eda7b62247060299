/*
 * Wraps a non-cancelable dialog that shows an indeterminate progress bar with a title and a status
 * line. show() builds the dialog and binds its views. updateText and dismiss can then be called
 * from any thread, because both post their work to the activity's UI thread.
 */
package wa.romantic.lovesticker.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar
import android.widget.TextView

import wa.romantic.lovesticker.R

class DownloadStickers1(private val activity: Activity) {
    private var dialog: Dialog? = null
    private lateinit var progressBar: ProgressBar
    private lateinit var tvProgressText: TextView
    private lateinit var tvTitle: TextView

    fun show() {
        // Showing a dialog on a finishing or destroyed activity would fail, so show() does nothing
        // in that case.
        if (activity.isFinishing || activity.isDestroyed) return

        dialog = Dialog(activity).apply {
            setContentView(R.layout.dialog_download_progress)
        }

        dialog?.setCancelable(false)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // These lateinit views are set only here, so calling updateText before a show() that got
        // past the guard throws UninitializedPropertyAccessException.
        progressBar = dialog!!.findViewById(R.id.progressBar)
        tvProgressText = dialog!!.findViewById(R.id.tvProgressText)
        tvTitle = dialog!!.findViewById(R.id.tvTitle)

        progressBar.isIndeterminate = true
        tvProgressText.text = "Please wait"
        tvTitle.text = "Downloading stickers..."

        dialog?.show()
    }

    fun updateText(text: String) {
        // Posting to the UI thread lets background download work report progress without touching
        // views off the main thread.
        activity.runOnUiThread {
            tvProgressText.text = text
        }
    }

    fun dismiss() {
        activity.runOnUiThread {
            dialog?.dismiss()
        }
    }
}
