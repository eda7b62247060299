/*
 * Keeps at most one dialog reference at a time, shown by showLoadAdsDialog and dismissed by
 * dismissLoadAdsDialog.
 */
package wa.romantic.lovesticker.ads.ad_mob.util

import android.app.Activity
import android.app.Dialog
import android.view.Window

import wa.romantic.lovesticker.R

/** The "loading ads" dialog shown before an ad. */
object LoadAdsDialog {
    private var dialog: Dialog? = null

    fun showLoadAdsDialog(activity: Activity) {
        // A window cannot be added for an activity that is finishing or gone.
        if (activity.isFinishing || activity.isDestroyed) return
        dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_prepair_loading_ads)
            // The back key cannot close it; only dismissLoadAdsDialog does.
            setCancelable(false)
            show()
        }
    }

    fun dismissLoadAdsDialog() {
        // Does nothing when no dialog is held.
        dialog?.dismiss()
        dialog = null
    }
}
