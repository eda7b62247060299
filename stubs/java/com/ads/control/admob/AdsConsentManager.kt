// Stand-in for the VioAdmob ad library's consent manager (com.ads.control.admob), over Google's
// UMP consent SDK: no consent form is needed here, so ads may be requested.
package com.ads.control.admob

import android.app.Activity
import android.content.Context

class AdsConsentManager(activity: Activity) {

    /** No form to show: reports at once that ads can be requested. */
    fun requestUMP(onResult: (Boolean) -> Unit) {
        onResult(true)
    }

    companion object {
        @JvmStatic
        fun getConsentResult(context: Context): Boolean = true
    }
}
