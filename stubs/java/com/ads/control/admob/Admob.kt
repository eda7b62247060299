// Stand-in for the VioAdmob ad library's AdMob settings (com.ads.control.admob.Admob).
package com.ads.control.admob

class Admob private constructor() {

    private var disableAdResumeWhenClickAds = false
    private var openActivityAfterShowInterAds = false

    fun setDisableAdResumeWhenClickAds(disable: Boolean) {
        disableAdResumeWhenClickAds = disable
    }

    fun setOpenActivityAfterShowInterAds(open: Boolean) {
        openActivityAfterShowInterAds = open
    }

    companion object {
        private val instance = Admob()

        @JvmStatic
        fun getInstance(): Admob = instance
    }
}
