/*
 * A bottom sheet that asks whether to leave the app. One button finishes the app's activity stack
 * and the other just dismisses the sheet. When the remote-exit flag passed through newInstance is
 * true, the sheet loads the exit native ad from AdsProvider and hands the ad container and a
 * populated-state flow to showNativeAd.
 */
package wa.romantic.lovesticker.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.flow.MutableStateFlow

import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.ad_mob.AdsProvider
import wa.romantic.lovesticker.ads.ad_mob.util.showNativeAd
import wa.romantic.lovesticker.databinding.BottomSheetLayoutExitBinding

class MyBottomSheetExit : BottomSheetDialogFragment() {

    private var _binding: BottomSheetLayoutExitBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView, because _binding is null outside
     * that window and the !! would throw.
     */
    private val binding get() = _binding!!
    private var remoteExitEnabled: Boolean = false
    private var nativeAdPopulated = MutableStateFlow(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.UploadDialogBottom)
        // A missing arguments bundle or key both resolve to false, so a sheet built without
        // newInstance never loads the ad.
        remoteExitEnabled = arguments?.getBoolean(ARG_REMOTE_EXIT_ENABLED, false) == true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetLayoutExitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true
           binding.btnExit.setOnClickListener {
                // finishAffinity closes this activity and every activity below it in the same task
                // that shares its affinity.
                activity?.finishAffinity()
            }
        binding.btnNextStep.setOnClickListener {
            dismiss()
        }

            if (remoteExitEnabled) {
                // activity!! throws if the fragment has already been detached. Loading starts
                // before showNativeExit asks for the ad to be placed.
                AdsProvider.nativeExit.loadAds(activity!!)
                showNativeExit()
            }
        }

        private fun showNativeExit() {
            // The flag is reset before it is passed to showNativeAd, so a repeated call starts
            // from the not-populated state.
            nativeAdPopulated.value = false
            showNativeAd(
                this,
                AdsProvider.nativeExit,
                binding.flAdNative,
                R.layout.custom_admob_native_layout_1_new,
                nativeAdPopulated,
                overrideShowUnless = false,
            )
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Dropping the binding lets the view hierarchy be collected while the fragment
            // instance lives on.
            _binding = null
        }

        companion object {
            private const val ARG_REMOTE_EXIT_ENABLED = "remote_exit_enabled"

            /**
             * Storing the flag in the fragment arguments lets it survive recreation, which a
             * constructor parameter would not.
             */
            fun newInstance(remoteExitEnabled: Boolean): MyBottomSheetExit {
                return MyBottomSheetExit().apply {
                    arguments = Bundle().apply {
                        putBoolean(ARG_REMOTE_EXIT_ENABLED, remoteExitEnabled)
                    }
                }
            }
        }
    }
