// Stand-in for the VioAdmob ad library's configuration (com.ads.control.config).
package com.ads.control.config

import android.app.Application

class VioAdmobConfig(
    private val application: Application,
    private val mediationProvider: Int,
    private val environment: String
) {

    private var adjustConfig: AdjustConfig? = null
    private var listDeviceTest: List<String> = emptyList()

    fun setAdjustConfig(adjustConfig: AdjustConfig) {
        this.adjustConfig = adjustConfig
    }

    fun setListDeviceTest(listDeviceTest: List<String>) {
        this.listDeviceTest = listDeviceTest
    }
}
