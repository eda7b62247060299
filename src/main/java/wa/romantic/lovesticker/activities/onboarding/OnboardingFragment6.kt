/*
 * Shows the last onboarding page, with a native ad slot and a check button that leads into
 * FavScreen, sometimes behind an interstitial ad. onViewCreated binds the ad slot to
 * AdsProvider.nativeOnBoardingsix through showNativeAd and the shared nativeAdPopulated flow, and
 * onResume may then load fresh ads into that provider and reset the flag. A tap on the check
 * either loads and force-shows an interstitial, with a waiting dialog covering the load, or skips
 * the ad. In every branch it then starts FavScreen and finishes the host activity.
 */
package wa.romantic.lovesticker.activities.onboarding

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ads.control.ads.VioAdmob
import com.ads.control.ads.VioAdmobCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get

import kotlinx.coroutines.flow.MutableStateFlow

import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.activities.FavScreen
import wa.romantic.lovesticker.ad_mob.AdsProvider
import wa.romantic.lovesticker.ad_mob.setInterstitialAdOnScreen1
import wa.romantic.lovesticker.ads.ad_mob.util.showNativeAd
import wa.romantic.lovesticker.databinding.FragmentOnboarding6Binding
import wa.romantic.lovesticker.dialog.WaitingDialogad

class OnboardingFragment6 : BaseFragment() {
    /**
     * Assigned in onCreateView; since it is lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentOnboarding6Binding
    private var isLogged=false
    /**
     * Obtained once when the fragment is constructed; each flag is read again from it on every tap
     * and resume.
     */
    private val remoteConfig: FirebaseRemoteConfig = getRemoteConfig()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOnboarding6Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showNativeOnBoarding()

        binding.ivChecked.setOnClickListener {
            // The ad runs only when the interSingleAddToWA key is true and
            // MyApplication.canRequest also holds; if either fails, the else branch navigates at
            // once.
            if (remoteConfig["interSingleAddToWA"].asBoolean() && MyApplication.canRequest) {
                // The dialog is shown only on a live activity, but the later activity!! calls
                // still throw if the fragment has been detached.
                if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
                    WaitingDialogad.showDialog(activity!!)
                }
                // The ad unit id comes from a string resource, and the result arrives later
                // through one of the two callbacks below.
                VioAdmob.getInstance().getInterstitialAds(
                    activity!!,
                    getString(R.string.Second_Inter_OB_Start),
                    object : VioAdmobCallback() {
                        override fun onInterstitialLoad(interstitialAd: ApInterstitialAd?) {
                            super.onInterstitialLoad(interstitialAd)
                            // The loaded ad is shown right away, and navigation goes on in the
                            // show callback's onNextAction.
                            VioAdmob.getInstance().forceShowInterstitial(
                                activity,
                                interstitialAd,
                                object : VioAdmobCallback() {
                                    override fun onNextAction() {
                                        super.onNextAction()
                                        if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
                                            WaitingDialogad.dismissDialog(activity!!)
                                        }
                                        // Finishing after starting FavScreen takes onboarding off
                                        // the back stack.
                                        startActivity(Intent(activity!!, FavScreen::class.java))
                                        activity!!.finish()
                                    }
                                })

                        }

                        // A failed load still closes the dialog and navigates, so the user is not
                        // left waiting on the spinner.
                        override fun onAdFailedToLoad(adError: ApAdError?) {
                            super.onAdFailedToLoad(adError)
                            if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
                                WaitingDialogad.dismissDialog(activity!!)
                            }
                            startActivity(Intent(activity!!, FavScreen::class.java))
                            activity!!.finish()
                        }
                    })
            } else {
                startActivity(Intent(activity!!, FavScreen::class.java))
                activity!!.finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setInterstitialAdOnScreen1(true)
        Log.e("Native_onboarding_3", "onResume: ",)
        // The nativeOnboarding3 key gates loading into the nativeOnBoardingsix provider, which is
        // the same one bound in showNativeOnBoarding.
        if (remoteConfig["nativeOnboarding3"].asBoolean() && MyApplication.canRequest ) {
            AdsProvider.nativeOnBoardingsix.loadAds(activity!!)
            // Marks the slot as not yet filled for the new request; showNativeAd was given this
            // same flow instance.
            nativeAdPopulated.value = false
        }
    }
    /**
     * This is initialised at construction, so it already exists when onViewCreated calls
     * showNativeOnBoarding.
     */
    private val nativeAdPopulated = MutableStateFlow(false)
    /**
     * Runs from onViewCreated, so it comes before the first onResume load; it passes the frame
     * flAdNative and two layout resources to showNativeAd.
     */
    private fun showNativeOnBoarding() {
        nativeAdPopulated.value = false
        showNativeAd(
            AdsProvider.nativeOnBoardingsix,
            binding.flAdNative,
            R.layout.custom_admob_native_layout_1_new,
            nativeAdPopulated,
            R.layout.custom_native_meta_layout
        )
    }
    private fun handleNativeAdLarge() {
        // Do nothing
    }
}
