// Stand-in for the VioAdmob ad library's interstitial wrapper (com.ads.control.ads.wrapper): the
// stand-in never loads an ad into it.
package com.ads.control.ads.wrapper

class ApInterstitialAd
