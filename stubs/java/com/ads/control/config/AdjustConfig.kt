// Stand-in for the VioAdmob ad library's Adjust attribution settings (com.ads.control.config).
package com.ads.control.config

class AdjustConfig(private val adjustToken: String) {

    private var eventAdImpression: String? = null
    private var eventNamePurchase: String? = null

    fun setEventAdImpression(eventAdImpression: String) {
        this.eventAdImpression = eventAdImpression
    }

    fun setEventNamePurchase(eventNamePurchase: String) {
        this.eventNamePurchase = eventNamePurchase
    }
}
