// Stand-in for the VioAdmob ad library's base Application (com.ads.control.application): a plain
// android.app.Application holding the config and test-device list the app fills in.
package com.ads.control.application

import android.app.Application
import com.ads.control.config.VioAdmobConfig

open class VioAdmobMultiDexApplication : Application() {

    protected lateinit var vioAdmobConfig: VioAdmobConfig

    protected val listTestDevice: MutableList<String> = ArrayList()
}
