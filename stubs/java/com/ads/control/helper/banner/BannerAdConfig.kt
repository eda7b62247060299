// Stand-in for the VioAdmob ad library's banner settings (com.ads.control.helper.banner).
package com.ads.control.helper.banner

class BannerAdConfig(val idAds: String, private val canShowAds: Boolean, private val canReloadAds: Boolean) {

    private var collapsibleGravity: String? = null

    fun setCollapsibleGravity(gravity: String) {
        collapsibleGravity = gravity
    }
}
