/*
 * Shows the second full-screen native ad page of onboarding from AdsProvider.nativeFulScreen2,
 * which OnBoardingActivity starts loading and this fragment requests again on each resume. The
 * host must implement OnCloseFullScrNativeAdListener2, and onAttach enforces this. A failed ad is
 * skipped through that listener, which reaches the activity's nextClicked, while the close button
 * calls goToNextPage directly.
 */
package wa.romantic.lovesticker.onboarding

import android.content.Context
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

class OnBoardingFragmentFullScr2 : BaseFragment() {

    private lateinit var binding: FragmentOnboardingFullScrBinding
    /**
     * Set in onAttach to the host activity and never cleared in this class.
     */
    private var onCloseFullScrNativeAdListener: OnCloseFullScrNativeAdListener2? = null

    private val remoteConfig = Firebase.remoteConfig

    private var nativeFullScreenPopulated = MutableStateFlow(false)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OnCloseFullScrNativeAdListener2) {
            onCloseFullScrNativeAdListener = context
        } else {
            // Attaching to a host without the listener fails at once, so the failure path in
            // showNativeFullScreen can rely on the callback being there.
            throw ClassCastException("$context must implement OnButtonClickListener")
        }
    }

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
        // Called with false on every resume, before this page's ad is shown.
        setInterstitialAdOnScreen1(false)
        Log.d("TAG42", "onResume: OnboardingScreen4Fragment")
        // Shown (or skipped) when the page is current: the pager creates the view one page early.
        showNativeFullScreen()



        // On every resume this requests nativeFulScreen2 again and resets the populated state. The
        // gate is its own "nativefullScreen2" flag, and nothing loads while the fragment is detached.
        if (remoteConfig["nativefullScreen2"].asBoolean() && MyApplication.canRequest) {
            activity?.let {
                AdsProvider.nativeFulScreen2.loadAds(it)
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

        // A failure of this page's own ad skips the page.
        if (AdsProvider.nativeFulScreen2.status == AdStatus.Failure) {
            // Goes through the listener, so it runs nextClicked: the pager scrolls smoothly to the
            // next index, or onboarding ends when the current index is at least fragSize.
            onCloseFullScrNativeAdListener?.onCloseClicked2()
            return
        }
        nativeFullScreenPopulated.value = false

        Log.e("native_fullscreen","showNativeFullScreen111111111: ${AdsProvider.nativeFulScreen2.status}")


        if (remoteConfig["nativefullScreen2"].asBoolean() && MyApplication.canRequest) {
            // Without a network this returns after the reset above, leaving the page in place with
            // nothing rendered; unlike a failure, it does not skip.
            if (!isNetworkAvailable(activity)) {
                return
            }

            if (AdsProvider.nativeFulScreen2.status == AdStatus.Failure) {
                onCloseFullScrNativeAdListener?.onCloseClicked2()
                return
            } else {
                // The same two layouts as the other ad pages are passed, along with this page's
                // populated flow.
                showNativeAd(
                    AdsProvider.nativeFulScreen2,
                    binding.flAdNative,
                    R.layout.custom_native_full_screen,
                    nativeFullScreenPopulated,
                    R.layout.custom_native_full_screen_meta
                )
            }
        }
    }

    /**
     * Implemented by OnBoardingActivity, whose onCloseClicked2 forwards to nextClicked.
     */
    interface OnCloseFullScrNativeAdListener2 {
        fun onCloseClicked2()
    }


}
