// Stand-in for the VioAdmob ad library's app-open ad manager (com.ads.control.admob).
package com.ads.control.admob

class AppOpenManager private constructor() {

    private var appResumeEnabled = true

    fun disableAppResume() {
        appResumeEnabled = false
    }

    companion object {
        private val instance = AppOpenManager()

        @JvmStatic
        fun getInstance(): AppOpenManager = instance
    }
}
