// Stand-in for the VioAdmob ad library's app-open ad manager (com.ads.control.admob): no app-open
// ad is ever shown here, so there is nothing to disable.
package com.ads.control.admob

class AppOpenManager private constructor() {

    fun disableAppResume() {
    }

    companion object {
        private val instance = AppOpenManager()

        @JvmStatic
        fun getInstance(): AppOpenManager = instance
    }
}
