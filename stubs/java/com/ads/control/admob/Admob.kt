// Stand-in for the VioAdmob ad library's AdMob settings (com.ads.control.admob.Admob): no ad is
// ever shown here, so the settings have nothing to change.
package com.ads.control.admob

class Admob private constructor() {

    fun setDisableAdResumeWhenClickAds(disable: Boolean) {
    }

    fun setOpenActivityAfterShowInterAds(open: Boolean) {
    }

    companion object {
        private val instance = Admob()

        @JvmStatic
        fun getInstance(): Admob = instance
    }
}
