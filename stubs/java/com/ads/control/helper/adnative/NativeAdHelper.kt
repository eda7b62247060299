// Stand-in for the VioAdmob ad library's native-ad helper (com.ads.control.helper.adnative): the
// app only declares a field of this type.
package com.ads.control.helper.adnative

class NativeAdHelper
