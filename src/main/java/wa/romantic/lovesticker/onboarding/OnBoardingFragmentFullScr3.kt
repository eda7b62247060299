/*
 * Shows the third full-screen native ad page of onboarding from AdsProvider.nativeFulScreen3,
 * requesting that ad on every resume. Unlike the second page, both the show and the load are gated
 * by the shared "nativefullScreen" flag. A failed ad skips the page by calling goToNextPage on the
 * host directly, and the close button does the same, so the host does not have to provide a
 * listener.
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
import wa.romantic.lovesticker.ad_mob.setInterstitialAdOnScreen1
import wa.romantic.lovesticker.ads.ad_mob.enums.AdStatus
import wa.romantic.lovesticker.ads.ad_mob.util.showNativeAd
import wa.romantic.lovesticker.databinding.FragmentOnboardingFullScrBinding
import wa.romantic.lovesticker.util.isNetworkAvailable

class OnBoardingFragmentFullScr3 : BaseFragment() {

    private lateinit var binding: FragmentOnboardingFullScrBinding

    private val remoteConfig = Firebase.remoteConfig

    private var nativeFullScreenPopulated = MutableStateFlow(false)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingFullScrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.imvCloseAd.setOnClickListener() {
            (activity as? OnBoardingActivity)?.let {
                it.goToNextPage(it.currentPage + 1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setInterstitialAdOnScreen1(false)
        Log.d("TAG42", "onResume: OnboardingScreen4Fragment")
        // Shows whatever state nativeFulScreen3 has when the page becomes current (the pager
        // creates the view one page early). Loads requested below come after this call.
        showNativeFullScreen()



        // The flag is the first page's "nativefullScreen", not one of its own, so turning it off
        // stops both the first page's load in OnBoardingActivity and this one.
        if (remoteConfig["nativefullScreen"].asBoolean() && MyApplication.canRequest) {
            activity?.let {
                AdsProvider.nativeFulScreen3.loadAds(it)
            }
            nativeFullScreenPopulated.value = false

        }
    }

    private fun showNativeFullScreen() {
        val activity = activity as? OnBoardingActivity
        if (activity == null) {
            Log.e("TAG", "Activity is null or not HowToUseActivity")
            return
        }

        // Checked before the flag, so a failed nativeFulScreen3 skips the page whatever the flag
        // says; goToNextPage drops the move on the last page.
        if (AdsProvider.nativeFulScreen3.status == AdStatus.Failure) {
            activity.goToNextPage(activity.currentPage + 1)
            return
        }
        // Reset before each show attempt, and again after the load request in onResume.
        nativeFullScreenPopulated.value = false

        Log.e("native_fullscreen","showNativeFullScreen111111111: ${AdsProvider.nativeFulScreen3.status}")


        if (remoteConfig["nativefullScreen"].asBoolean() && MyApplication.canRequest) {
            // With no network the page stays without an ad and is not skipped.
            if (!isNetworkAvailable(activity)) {
                return
            }

            if (AdsProvider.nativeFulScreen3.status == AdStatus.Failure) {
                activity.goToNextPage(activity.currentPage + 1)
                return
            } else {
                showNativeAd(
                    AdsProvider.nativeFulScreen3,
                    binding.flAdNative,
                    R.layout.custom_native_full_screen,
                    nativeFullScreenPopulated,
                    R.layout.custom_native_full_screen_meta
                )
            }
        }
    }

    /**
     * A separate nested type from the interface of the same name in OnBoardingFragmentFullScr2;
     * OnBoardingActivity implements that one, and nothing in this class calls this one.
     */
    interface OnCloseFullScrNativeAdListener2 {
        fun onCloseClicked2()
    }


}
