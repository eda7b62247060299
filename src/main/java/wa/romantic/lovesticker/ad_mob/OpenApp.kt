package wa.romantic.lovesticker.ad_mob

/**
 * Top-level mutable flags, one shared copy for the whole process.
 */
var canShowAppOpen:Boolean = true

var isInterstitialAdOnScreen1: Boolean = false
