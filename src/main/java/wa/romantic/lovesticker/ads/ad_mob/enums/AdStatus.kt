/*
 * AdUnit sets Loading when a load starts, Ready or Failure when it ends, and NotLoaded after
 * takeAd.
 */
package wa.romantic.lovesticker.ads.ad_mob.enums

/**
 * The state of one ad unit, and of a group as its units add up: Ready when any unit is, else
 * Loading when any unit is, else Failure when any unit failed, else NotLoaded.
 */
enum class AdStatus {
    NotLoaded,
    Loading,
    Ready,
    Failure,
}
