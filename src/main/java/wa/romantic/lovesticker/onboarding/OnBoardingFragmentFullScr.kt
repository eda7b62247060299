/*
 * Shows the first full-screen native ad page of onboarding, using the AdsProvider.nativeFulScreen
 * ad that OnBoardingActivity starts loading; this fragment does not request it itself. Each resume
 * either renders the ad into flAdNative through showNativeAd or, when the ad has failed, moves the
 * pager one page on. The close button moves the pager on the same way.
 */
package wa.romantic.lovesticker.onboarding

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.activities.onboarding.BaseFragment
import wa.romantic.lovesticker.ad_mob.AdsProvider
import wa.romantic.lovesticker.ads.ad_mob.enums.AdStatus
import wa.romantic.lovesticker.ads.ad_mob.util.showNativeAd
import wa.romantic.lovesticker.databinding.FragmentOnboardingFullScrBinding
import wa.romantic.lovesticker.util.isNetworkAvailable

class OnBoardingFragmentFullScr : BaseFragment() {

    private lateinit var binding: FragmentOnboardingFullScrBinding
    private var isLogged = false


    private val remoteConfig = Firebase.remoteConfig

    private var nativeFullScreenPopulated = MutableStateFlow(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOnboardingFullScrBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Moves to the index after the pager's current item, not after this fragment's own
        // position, and goToNextPage ignores the call on the last page.
        binding.imvCloseAd.setOnClickListener() {
            (activity as? OnBoardingActivity)?.let {
                it.goToNextPage(it.currentPage + 1)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (!isLogged) {
            isLogged = true
        }

        showNativeFullScreen()
    }

    private fun showNativeFullScreen() {
        val activity = activity as? OnBoardingActivity
        if (activity == null) {
            Log.e("TAG", "Activity is null or not HowToUseActivity")
            return
        }

        // A failed ad skips the page before the remote flag is read, so this happens even when the
        // "nativefullScreen" flag is off; for example, with page 1 current it jumps to page 2.
        if (AdsProvider.nativeFulScreen.status == AdStatus.Failure) {
            Log.e("TAG", "showNativeFullScreen: 1111")
            activity.goToNextPage(activity.currentPage + 1)
            return
        }
        // Cleared before showNativeAd receives it, so the populated state starts false on each
        // show attempt.
        nativeFullScreenPopulated.value = false

        Log.e("native_fullscreen","showNativeFullScreen111111111: ${AdsProvider.nativeFulScreen.status}")


        // With the flag off, requests not allowed or no network, nothing is rendered and the page
        // stays where it is; only a log line is written.
        if (remoteConfig["nativefullScreen"].asBoolean() && MyApplication.canRequest && isNetworkAvailable(activity)) {
            if (AdsProvider.nativeFulScreen.status == AdStatus.Failure) {
                activity.goToNextPage(activity.currentPage + 1)
                return
            } else {
                showNativeAd(
                    AdsProvider.nativeFulScreen,
                    binding.flAdNative,
                    R.layout.custom_native_full_screen,
                    nativeFullScreenPopulated,
                    R.layout.custom_native_full_screen_meta
                )
            }
        }else
            Log.e("native_fullscreen","showNativeFullScreen: AD Failed to load")
    }

    interface OnCloseFullScrNativeAdListener {
        fun onCloseClicked()
    }


}
