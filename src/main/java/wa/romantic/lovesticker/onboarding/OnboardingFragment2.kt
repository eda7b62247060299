/*
 * Shows the second onboarding page, with a native ad slot and a check button that moves the pager
 * forward. onCreateView binds the layout and attaches the nativeOnBoarding2nd ad group to the ad
 * frame. When the remote flag is true and MyApplication.canRequest holds, it also preloads
 * nativeOnBoardingThree. Each resume repeats the flag check to load nativeOnBoarding2nd again,
 * then resets nativeAdPopulated, the flow that showNativeAd uses to track the slot.
 */
package wa.romantic.lovesticker.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get

import kotlinx.coroutines.flow.MutableStateFlow

import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.activities.onboarding.BaseFragment
import wa.romantic.lovesticker.ad_mob.AdsProvider
import wa.romantic.lovesticker.ad_mob.setInterstitialAdOnScreen1
import wa.romantic.lovesticker.ads.ad_mob.util.showNativeAd
import wa.romantic.lovesticker.databinding.FragmentOnboarding2Binding

class OnboardingFragment2 : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentOnboarding2Binding
    private var isFullScrNativeAdLoaded = false
    private var isLogged = false
    /**
     * Fetched once when the fragment object is constructed; both flag checks read this instance.
     */
    private val remoteConfig: FirebaseRemoteConfig = getRemoteConfig()
    private val nativeAdPopulated = MutableStateFlow(false)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOnboarding2Binding.inflate(inflater, container, false)
        // Must run after inflate, because it reads binding.flAdNative.
        showNativeOnBoarding()
        if (remoteConfig.get("nativeOnBoarding2nd").asBoolean()) {
            if (MyApplication.canRequest) {
                activity?.let {
                    AdsProvider.nativeOnBoardingThree.loadAds(it)
                }
            }
        }
        // Asks the host for currentPage + 1, so page 1 leads to page 2. It does nothing if the
        // host activity is not an OnBoardingActivity.
        binding.ivChecked.setOnClickListener {
            (activity as? OnBoardingActivity)?.currentPage?.let { currentPage ->
                (activity as? OnBoardingActivity)?.goToNextPage(
                    currentPage + 1
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        setInterstitialAdOnScreen1(true)
        if (remoteConfig.get("nativeOnBoarding2nd").asBoolean()) {
            if (MyApplication.canRequest) {
                // activity!! throws if the fragment has no host. Setting the flag back to false
                // afterwards marks the slot as unpopulated again.
                AdsProvider.nativeOnBoarding2nd.loadAds(activity!!)
                nativeAdPopulated.value =
                    false
            }
        }

    }


    private fun showNativeOnBoarding() {
        nativeAdPopulated.value = false
        // Renders the nativeOnBoarding2nd group into flAdNative with the two layout templates
        // given, and passes nativeAdPopulated so the call can report when the slot is filled.
        showNativeAd(
            activityOrFragment = this@OnboardingFragment2,
            group = AdsProvider.nativeOnBoarding2nd,
            binding.flAdNative,
            R.layout.custom_admob_native_layout_1,
            isPopulated = nativeAdPopulated,
            R.layout.custom_native_meta_layout,
            detachAds = false
        )
    }
}
