/*
 * Holds the app's ad groups as properties of a single object, so every screen shares the same
 * NativeAdGroup, RewardAdGroup and BannerAdGroup instances. Each group is built from an array of
 * pairs, each pairing an ad unit string resource with a name, plus a key, and several groups share
 * one key. Kotlin initializes all properties together on the first access to AdsProvider, and each
 * reads its resource through MyApplication.instance, so that instance must be set before any
 * screen touches AdsProvider. Screens such as UninstallSorryActivity call loadAds on a group and
 * pass it to showNativeAd.
 */
package wa.romantic.lovesticker.ad_mob

import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.ad_mob.adunit.RewardAdUnit
import wa.romantic.lovesticker.ads.ad_mob.adgroup.BannerAdGroup
import wa.romantic.lovesticker.ads.ad_mob.adgroup.NativeAdGroup
import wa.romantic.lovesticker.ads.ad_mob.adgroup.RewardAdGroup

object AdsProvider {
    // All Native Ads
    val nativeLanguage = NativeAdGroup(
        arrayOf(Pair(MyApplication.instance.getString(R.string.Language_Native_1), "native_language_2")),
        key = "native_language_group"
    )
    /**
     * Reads the _Dub resource but shares native_language_group with nativeLanguage;
     * nativeLanguageHindiDup and nativeLanguageEnglishDup below follow the same pattern with their
     * own keys.
     */
    val nativeLanguageDup = NativeAdGroup(
        arrayOf(Pair(MyApplication.instance.getString(R.string.Language_Native_1_Dub), "native_language_dup_2")),
        key = "native_language_group"
    )


    /**
     * The Hindi and English groups both read Language_Native_2 and are told apart only by their
     * names and keys.
     */
    val nativeLanguageHindi = NativeAdGroup(
        arrayOf(Pair(MyApplication.instance.getString(R.string.Language_Native_2), "native_language_hindi_2")),
        key = "native_language_hindi_group"
    )

    /**
     * nativeUninstall1 and nativeUninstall2 read the same Uninstall_Native resource;
     * UninstallSorryActivity loads the first under the native_uninstall flag and the second under
     * uninstall_2.
     */
    val nativeUninstall1 = NativeAdGroup(
        arrayOf(Pair(MyApplication.instance.getString(R.string.Uninstall_Native), "nativeUninstall1")),
        key = "nativeUninstall1_group"
    )


    val nativeUninstall2 = NativeAdGroup(
        arrayOf(Pair(MyApplication.instance.getString(R.string.Uninstall_Native), "nativeUninstall2")),
        key = "nativeUninstall2_group"
    )


    val nativeLanguageHindiDup = NativeAdGroup(
        arrayOf(Pair(MyApplication.instance.getString(R.string.Language_Native_2_Dub), "native_language_hindi_Dup_2")),
        key = "native_language_hindi_group"
    )
    val nativeLanguageEnglish =
        NativeAdGroup(
            arrayOf(Pair(MyApplication.instance.getString(R.string.Language_Native_2), "native_language_English_2")),
            key = "native_language_English_group"
        )
    val nativeLanguageEnglishDup =
        NativeAdGroup(
            arrayOf(Pair(MyApplication.instance.getString(R.string.Language_Native_2_Dub), "native_language_English_Dup_2")),
            key = "native_language_English_group"
        )


    /**
     * The three full-screen groups pass isFullScreen = true and share both the name
     * native_fullscreen_2_2 and native_fullscreen_group, differing only in their resource.
     */
    val nativeFulScreen =
        NativeAdGroup(
            arrayOf(Pair(MyApplication.instance.getString(R.string.OB_Full_Native_1), "native_fullscreen_2_2")),
            key = "native_fullscreen_group", isFullScreen = true
        )
    val nativeFulScreen2 =
        NativeAdGroup(
            arrayOf(Pair(MyApplication.instance.getString(R.string.OB_Full_Native_2), "native_fullscreen_2_2")),
            key = "native_fullscreen_group", isFullScreen = true
        )

    val nativeFulScreen3 =
        NativeAdGroup(
            arrayOf(Pair(MyApplication.instance.getString(R.string.Full_Native_3), "native_fullscreen_2_2")),
            key = "native_fullscreen_group", isFullScreen = true
        )


    /**
     * Only this onboarding group has Native_onboarding_group; the next four share
     * Native_onboarding_Two_group, and nativeOnBoardingThree and nativeOnBoardingfive both read
     * OB_4.
     */
    val nativeOnBoarding = NativeAdGroup(
        arrayOf(Pair(MyApplication.instance.getString(R.string.OB_1), "Native_onboarding_1")),
        key = "Native_onboarding_group"
    )

    val nativeOnBoardingTwo = NativeAdGroup(
        arrayOf(Pair(MyApplication.instance.getString(R.string.OB_2), "Native_onboarding_2")),
        key = "Native_onboarding_Two_group"
    )

    val nativeOnBoarding2nd = NativeAdGroup(
        arrayOf(Pair(MyApplication.instance.getString(R.string.OB_3), "Native_onboarding_3")),
        key = "Native_onboarding_Two_group"
    )

    val nativeOnBoardingThree = NativeAdGroup(
        arrayOf(Pair(MyApplication.instance.getString(R.string.OB_4), "Native_onboarding_4")),
        key = "Native_onboarding_Two_group"
    )
    val nativeOnBoardingfive = NativeAdGroup(
        arrayOf(Pair(MyApplication.instance.getString(R.string.OB_4), "Native_onboarding_5")),
        key = "Native_onboarding_Two_group"
    )
    val nativeOnBoardingsix = NativeAdGroup(
        arrayOf(Pair(MyApplication.instance.getString(R.string.OB_6), "Native_onboarding_6")),
        key = "Native_onboarding_Two_group"
    )

    val nativeSubDetaill = NativeAdGroup(
        arrayOf(Pair(MyApplication.instance.getString(R.string.Sticker_Add_Loading_Native), "native_SubDetail_sucess")),
        key = "native_SubDetail_sucess_group"
    )

    /**
     * nativeExit, nativeDrawar and nativeWelcome all read Exit_Native, but each has its own key.
     */
    val nativeExit = NativeAdGroup(
        arrayOf(Pair(MyApplication.instance.getString(R.string.Exit_Native), "native_Main")),
        key = "grant_Main_group"
    )

    val nativeDrawar = NativeAdGroup(
        arrayOf(Pair(MyApplication.instance.getString(R.string.Exit_Native), "native_Drawr")),
        key = "nativeDrawar_group"
    )

    val nativeWelcome = NativeAdGroup(
        arrayOf(Pair(MyApplication.instance.getString(R.string.Exit_Native), "nativeWelcome")),
        key = "nativeWelcome_group"
    )
    /**
     * nativeDialog and nativeDialog1 share nativeDialog_group, and nativeSplash below reuses both
     * the name nativeDialog and that key with a third resource.
     */
    val nativeDialog = NativeAdGroup(
        arrayOf(Pair(MyApplication.instance.getString(R.string.Downloading_swap_Native_1), "nativeDialog")),
        key = "nativeDialog_group"
    )
    val nativeDialog1 = NativeAdGroup(
        arrayOf(Pair(MyApplication.instance.getString(R.string.Downloading_swap_Native_2), "nativeDialog1")),
        key = "nativeDialog_group"
    )

    // All Rewarded Ads
    val rewardedAd =
        RewardAdGroup(arrayOf(Pair(MyApplication.instance.getString(R.string.RewaredInter), "Rewarded")), key = "Rewarded_group", RewardAdUnit.RewardAdType.RewardVideo)
    /**
     * Both rewarded groups read RewaredInter; the ad type follows the named key as a positional
     * argument, which Kotlin accepts because key sits in its own position.
     */
    val rewardedAdDownLoad =
        RewardAdGroup(arrayOf(Pair(MyApplication.instance.getString(R.string.RewaredInter), "rewardedAdDownLoad")), key = "rewardedAdDownLoad", RewardAdUnit.RewardAdType.RewardVideo)

    val nativeSplash = NativeAdGroup(
        arrayOf(Pair(MyApplication.instance.getString(R.string.Downloading_swap_Native_3), "nativeDialog")),
        key = "nativeDialog_group"
    )
    /**
     * Reuses the OB_Full_Native_1 resource of nativeFulScreen under a separate key and omits
     * isFullScreen, so this group takes that parameter's default.
     */
    val nativeFullScreenBack = NativeAdGroup(
        arrayOf(Pair(MyApplication.instance.getString(R.string.OB_Full_Native_1), "nativeFullScreenBack")),
        key = "grant_nativeFullScreenBack_group"
    )

    // All Banner Ads
    val bannerSplash =
        BannerAdGroup(arrayOf(Pair(MyApplication.instance.getString(R.string.Add_to_WA_Banner), "bannerSplash")), key = "bannerSplash_group")
}
