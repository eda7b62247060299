// Stand-in for Meta Audience Network's initializer (com.facebook.ads.AudienceNetworkAds): there is
// no ad network to reach, so there is nothing to initialize.
package com.facebook.ads

import android.content.Context

object AudienceNetworkAds {

    fun initialize(context: Context) {
    }
}
