// Stand-in for the VioAdmob ad library's banner request parameters
// (com.ads.control.helper.banner.params).
package com.ads.control.helper.banner.params

sealed class BannerAdParam {
    class Request private constructor() : BannerAdParam() {
        companion object {
            @JvmStatic
            fun create(): Request = Request()
        }
    }
}
