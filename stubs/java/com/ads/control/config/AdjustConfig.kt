// Stand-in for the VioAdmob ad library's Adjust attribution settings (com.ads.control.config): no
// ad is ever shown here, so there is no impression or purchase to report.
package com.ads.control.config

class AdjustConfig(adjustToken: String) {

    fun setEventAdImpression(eventAdImpression: String) {
    }

    fun setEventNamePurchase(eventNamePurchase: String) {
    }
}
