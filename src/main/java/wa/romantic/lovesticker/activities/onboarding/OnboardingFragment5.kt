/*
 * Shows the fifth onboarding page, built like OnboardingFragment4 but displaying
 * nativeOnBoardingfive in its ad slot. When the nativeOnboarding3 flag and
 * MyApplication.canRequest both hold, the view step preloads nativeOnBoardingsix and onResume
 * requests nativeOnBoardingfive again. The check button moves the host OnBoardingActivity one page
 * forward.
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
import wa.romantic.lovesticker.databinding.FragmentOnboarding5Binding
import wa.romantic.lovesticker.onboarding.OnBoardingActivity

class OnboardingFragment5 : BaseFragment() {

    lateinit var binding: FragmentOnboarding5Binding
    private val remoteConfig = getRemoteConfig()
    private var isLogged: Boolean = false

    private var nativeAdPopulated = MutableStateFlow(false)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = FragmentOnboarding5Binding.inflate(inflater, container, false)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the same nativeOnboarding3 key as OnboardingFragment4, so one flag switches ad
        // loading on both pages.
        if (remoteConfig["nativeOnboarding3"].asBoolean() && MyApplication.canRequest) {
            activity?.let { AdsProvider.nativeOnBoardingsix.loadAds(it) }
        }
        binding.ivChecked.setOnClickListener {
            if (activity is OnBoardingActivity) {
                // The local copy is pre-incremented, so from page 4 the call becomes
                // goToNextPage(5).
                var currentPage = (activity as OnBoardingActivity).currentPage
                if (activity is OnBoardingActivity) {
                    (activity as OnBoardingActivity).goToNextPage(++currentPage)
                }
            }
        }
        // Needs the binding from onCreateView; nativeOnBoardingfive may already hold an ad that
        // OnboardingFragment4 preloaded.
        showNativeOnBoarding()
    }

    override fun onResume() {
        super.onResume()
        setInterstitialAdOnScreen1(true)
        Log.e("Native_onboarding_3", "onResume: ")
        if (remoteConfig["nativeOnboarding3"].asBoolean() && MyApplication.canRequest) {
            // This requests the same provider that OnboardingFragment4 preloads and that
            // showNativeOnBoarding displays here.
            AdsProvider.nativeOnBoardingfive.loadAds(activity!!)
            nativeAdPopulated.value =
                false  // Reset the populated flag when the fragment resumes

        }
    }

    private fun handleNativeAdLarge() {


    }

    private fun showNativeOnBoarding() {
        nativeAdPopulated.value =
            false  // Reset the populated flag before showing the ad
        // Passes the same two layouts as OnboardingFragment4, one before and one after the state
        // flow; only the provider differs.
        showNativeAd(
            AdsProvider.nativeOnBoardingfive,
            binding.flAdNative,
            R.layout.custom_admob_native_layout_1_new,
            nativeAdPopulated, R.layout.custom_native_meta_layout
        )
    }

}
