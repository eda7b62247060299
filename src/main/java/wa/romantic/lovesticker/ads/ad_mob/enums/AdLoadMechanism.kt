/*
 * How a group's units are loaded; each group's loadAds passes its choice to loadUnits.
 */
package wa.romantic.lovesticker.ads.ad_mob.enums

enum class AdLoadMechanism {
    /** The units load one after another in list order until one loads or the time limit passes. */
    Alternative,

    /** Every unit loads at once. */
    SameTime,
}
