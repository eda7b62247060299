// Stand-in for Meta Audience Network's initializer (com.facebook.ads.AudienceNetworkAds): there is
// no ad network to reach, so initializing only records that it was asked for.
package com.facebook.ads

import android.content.Context

object AudienceNetworkAds {

    private var initialized = false

    fun initialize(context: Context) {
        initialized = true
    }
}
