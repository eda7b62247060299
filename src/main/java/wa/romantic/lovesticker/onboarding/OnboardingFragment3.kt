/*
 * Runs another onboarding page. It shows the nativeOnBoardingTwo group in flAdNative as soon as
 * its view exists, and starts a new load of that group on each resume, only while the remote
 * config switch nativeOnBoardingTwo is on and MyApplication.canRequest holds. It preloads nothing
 * for later pages. The tick button moves OnBoardingActivity on by one page.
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
import wa.romantic.lovesticker.databinding.FragmentOnboarding3Binding

/**
 * Third regular onboarding page, after the first full-screen ad page. Shows the
 * nativeOnBoardingTwo ad.
 */
class OnboardingFragment3 : BaseFragment() {
    private lateinit var binding: FragmentOnboarding3Binding
    private val remoteConfig: FirebaseRemoteConfig = getRemoteConfig()
    /**
     * Handed to showNativeAd as its populated flag, and set to false before the first show and
     * before each reload.
     */
    private val nativeAdPopulated = MutableStateFlow(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOnboarding3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showNativeOnBoarding()
        binding.ivChecked.setOnClickListener {
            (activity as? OnBoardingActivity)?.let {
                // The page index comes from the activity, so a tap always asks for currentPage +
                // 1. When the host is some other activity, the tap does nothing.
                it.goToNextPage(it.currentPage + 1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setInterstitialAdOnScreen1(true)
        // requireActivity fits here because onResume runs only while the fragment is attached.
        // With the switch off or requests not allowed, no load starts.
        if (remoteConfig["nativeOnBoardingTwo"].asBoolean() && MyApplication.canRequest) {
            AdsProvider.nativeOnBoardingTwo.loadAds(requireActivity())
            nativeAdPopulated.value = false
        }
    }

    private fun showNativeOnBoarding() {
        nativeAdPopulated.value = false
        showNativeAd(
            AdsProvider.nativeOnBoardingTwo,
            binding.flAdNative,
            R.layout.custom_admob_native_layout_1_new,
            nativeAdPopulated,
            R.layout.custom_native_meta_layout
        )
    }
}
