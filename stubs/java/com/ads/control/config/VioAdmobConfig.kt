// Stand-in for the VioAdmob ad library's configuration (com.ads.control.config): the stand-in
// library requests no ads, so nothing reads it.
package com.ads.control.config

import android.app.Application

class VioAdmobConfig(application: Application, mediationProvider: Int, environment: String) {

    fun setAdjustConfig(adjustConfig: AdjustConfig) {
    }

    fun setListDeviceTest(listDeviceTest: List<String>) {
    }
}
