/*
 * Shows the fourth onboarding page with a native ad slot and a check button that advances the host
 * OnBoardingActivity. Ad requests go out only when a Remote Config flag and
 * MyApplication.canRequest both hold. The view steps preload a full-screen native ad and the
 * provider that OnboardingFragment5 displays, while onResume requests nativeOnBoardingThree, the
 * provider shown here, again. nativeAdPopulated is reset to false before each display or reload
 * and handed to showNativeAd.
 */
package wa.romantic.lovesticker.activities.onboarding

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.remoteconfig.get
import kotlinx.coroutines.flow.MutableStateFlow
import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.ad_mob.AdsProvider
import wa.romantic.lovesticker.ad_mob.setInterstitialAdOnScreen1
import wa.romantic.lovesticker.ads.ad_mob.util.showNativeAd
import wa.romantic.lovesticker.databinding.FragmentOnboarding4Binding
import wa.romantic.lovesticker.onboarding.OnBoardingActivity

class OnboardingFragment4 : BaseFragment() {

    lateinit var binding: FragmentOnboarding4Binding
    private val remoteConfig = getRemoteConfig()
    private var isLogged: Boolean = false

    private var nativeAdPopulated = MutableStateFlow(false)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = FragmentOnboarding4Binding.inflate(inflater, container, false)

        //loading ad first time
        if (remoteConfig["nativeFulScreen3"].asBoolean() && MyApplication.canRequest) {
            AdsProvider.nativeFulScreen3.loadAds(activity!!)
        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showNativeOnBoarding()
        binding.ivChecked.setOnClickListener {
            if (activity is OnBoardingActivity) {
                // currentPage is copied into a local and pre-incremented, so a currentPage of 3
                // calls goToNextPage(4) without this code writing the activity's field.
                var currentPage = (activity as OnBoardingActivity).currentPage
                if (activity is OnBoardingActivity) {
                    (activity as OnBoardingActivity).goToNextPage(++currentPage)
                }
            }
        }
        if (remoteConfig["nativeOnboarding3"].asBoolean() && MyApplication.canRequest) {
            // Preloads nativeOnBoardingfive, which OnboardingFragment5 displays, under the same
            // nativeOnboarding3 flag.
            activity?.let { AdsProvider.nativeOnBoardingfive.loadAds(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        setInterstitialAdOnScreen1(true)
        Log.e("Native_onboarding_3", "onResume: ")
        // Each resume requests nativeOnBoardingThree again, the same provider showNativeOnBoarding
        // passes to the ad slot.
        if (remoteConfig["nativeOnboarding3"].asBoolean() && MyApplication.canRequest) {
            AdsProvider.nativeOnBoardingThree.loadAds(activity!!)
            nativeAdPopulated.value =
                false  // Reset the populated flag when the fragment resumes

        }
    }

    private fun handleNativeAdLarge() {


    }

    private fun showNativeOnBoarding() {
        nativeAdPopulated.value =
            false  // Reset the populated flag before showing the ad
        // This must run after onCreateView has inflated binding, because binding.flAdNative is the
        // container.
        showNativeAd(
            AdsProvider.nativeOnBoardingThree,
            binding.flAdNative,
            R.layout.custom_admob_native_layout_1_new,
            nativeAdPopulated, R.layout.custom_native_meta_layout
        )
    }

}
