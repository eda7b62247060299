// Stand-in for the VioAdmob ad library's native-ad wrapper (com.ads.control.ads.wrapper): the
// stand-in never loads one.
package com.ads.control.ads.wrapper

class ApNativeAd
