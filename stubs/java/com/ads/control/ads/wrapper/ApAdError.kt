// Stand-in for the VioAdmob ad library's ad error (com.ads.control.ads.wrapper).
package com.ads.control.ads.wrapper

class ApAdError
