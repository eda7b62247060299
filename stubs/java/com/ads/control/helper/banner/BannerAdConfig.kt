// Stand-in for the VioAdmob ad library's banner settings (com.ads.control.helper.banner): no
// banner is ever shown here, so only the ad id is kept (for the helper's log).
package com.ads.control.helper.banner

class BannerAdConfig(val idAds: String, canShowAds: Boolean, canReloadAds: Boolean) {

    fun setCollapsibleGravity(gravity: String) {
    }
}
