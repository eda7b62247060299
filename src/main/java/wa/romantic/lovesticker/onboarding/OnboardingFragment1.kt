/*
 * Runs one onboarding page. When the view is created, it shows what the nativeOnBoarding group
 * holds in flAdNative and, if remote config and MyApplication.canRequest both allow, starts
 * loading the next page's group. Each resume starts another nativeOnBoarding load under the same
 * two conditions. The tick button asks OnBoardingActivity for the page after the current one.
 * nativeAdPopulated is the flag handed to showNativeAd, and it is reset to false before each show
 * and each new load.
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
import wa.romantic.lovesticker.databinding.FragmentOnboarding1Binding

/**
 * First onboarding page. Shows the nativeOnBoarding ad and preloads nativeOnBoarding2nd, which
 * OnboardingFragment2 shows next.
 */
class OnboardingFragment1 : BaseFragment() {
    private lateinit var binding: FragmentOnboarding1Binding
    /**
     * Taken when the fragment is constructed, through BaseFragment's getRemoteConfig. Both ad
     * switches are read from it.
     */
    private val remoteConfig: FirebaseRemoteConfig = getRemoteConfig()
    private val nativeAdPopulated = MutableStateFlow(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOnboarding1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showNativeOnBoarding()
        // Loads the next page's ad ahead of time, so it may be ready when that page shows.
        // activity is null while the fragment is detached, and then nothing loads.
        if (remoteConfig["nativeOnBoarding2nd"].asBoolean() && MyApplication.canRequest) {
            activity?.let { AdsProvider.nativeOnBoarding2nd.loadAds(it) }
        }
        binding.ivChecked.setOnClickListener {
            (activity as? OnBoardingActivity)?.let {
                // A tap does nothing when the host is not an OnBoardingActivity.
                it.goToNextPage(it.currentPage + 1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setInterstitialAdOnScreen1(true)
        if (remoteConfig["nativeOnBoarding"].asBoolean() && MyApplication.canRequest) {
            AdsProvider.nativeOnBoarding.loadAds(requireActivity())
            nativeAdPopulated.value = false
        }
    }

    private fun showNativeOnBoarding() {
        nativeAdPopulated.value = false
        showNativeAd(
            AdsProvider.nativeOnBoarding,
            binding.flAdNative,
            R.layout.custom_admob_native_layout_1_new,
            nativeAdPopulated,
            R.layout.custom_native_meta_layout
        )
    }
}
