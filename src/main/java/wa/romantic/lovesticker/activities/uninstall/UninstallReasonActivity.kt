/*
 * Asks the user why they want to uninstall, using five reason rows that can each be ticked, a
 * native ad, and buttons that go back, restart the app at SplashScreen, or open the system
 * settings page for this app. onCreate sets up the edge-to-edge layout, wires the clicks and shows
 * the native ad. onResume then loads the same AdsProvider.nativeUninstall2 provider, under the
 * same uninstall_2 and canRequest gate. The selection state lives in each check icon's view tag,
 * and isAnyReasonSelected is worked out again from those tags after every toggle. Every screen
 * view and click sends a logEvent.
 */
package wa.romantic.lovesticker.activities.uninstall

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.ImageView

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import com.ads.control.helper.adnative.NativeAdHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get

import kotlinx.coroutines.flow.MutableStateFlow

import wa.romantic.lovesticker.BaseClass
import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.activities.SplashScreen
import wa.romantic.lovesticker.ad_mob.AdsProvider
import wa.romantic.lovesticker.ads.ad_mob.util.logEvent
import wa.romantic.lovesticker.ads.ad_mob.util.showNativeAd
import wa.romantic.lovesticker.databinding.ActivityUninstallReasonBinding

class UninstallReasonActivity : BaseClass() {
    lateinit var binding: ActivityUninstallReasonBinding
    /**
     * True while at least one of the five icons is tagged true; only toggleOptionSelection sets
     * it.
     */
    var isAnyReasonSelected = false
    private var nativeAdHelper: NativeAdHelper? = null
    private var reloadAd  = true
    private val remoteConfig: FirebaseRemoteConfig = getRemoteConfig()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUninstallReasonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()
        // Pads the root by the system bar insets so that content stays clear of the bars after
        // enableEdgeToEdge; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Use dark status bar icons
        WindowCompat.getInsetsController(
            window,
            window.decorView
        )?.isAppearanceLightStatusBars = true
        hideNavigationBar()
        handleClicks()
        loadAndShowNativeAd()

        logEvent("reason_view")
    }

    private fun setupOptionClickListeners() {
        // Pairs each row with its own check icon, so a tap anywhere on the row toggles that icon.
        val optionIconMap = listOf(
            binding.optionLayout1 to binding.ivSelectedIssue1,
            binding.optionLayout2 to binding.ivSelectedIssue2,
            binding.optionLayout3 to binding.ivSelectedIssue3,
            binding.optionLayout4 to binding.ivSelectedIssue4,
            binding.optionLayout5 to binding.ivSelectedIssue5
        )

        optionIconMap.forEach { (layout, icon) ->
            layout.setOnClickListener{

                logEvent("reason_click")
                toggleOptionSelection(icon)

            }
        }
    }


    private fun toggleOptionSelection(imageView: ImageView) {
        // An icon that was never tapped has a null tag, so as? Boolean ?: false reads it as
        // unselected. On the first tap null becomes false, the icon shows check_box and the tag
        // becomes true; a second tap shows uncheck and sets the tag to false.
        val isSelected = imageView.tag as? Boolean ?: false

        if (isSelected) {
            imageView.setImageResource(R.drawable.uncheck)
        } else {
            imageView.setImageResource(R.drawable.check_box)
        }

        imageView.tag = !isSelected

        // Recounts across all five icons instead of keeping a running count.
        isAnyReasonSelected = hasAnySelection()
    }

    private fun hasAnySelection(): Boolean {
        val iconViews = listOf(
            binding.ivSelectedIssue1,
            binding.ivSelectedIssue2,
            binding.ivSelectedIssue3,
            binding.ivSelectedIssue4,
            binding.ivSelectedIssue5
        )
        // Only a Boolean true tag counts; null and false both mean unselected.
        return iconViews.any { it.tag == true }
    }
    private fun handleClicks() {
        binding.backArrow.setOnClickListener {
            this@UninstallReasonActivity.finish()
            // finish() does not return early, so the event is still logged after it.
            logEvent("reason_back_click")

        }
        setupOptionClickListeners()
        binding.cancel.setOnClickListener {

            logEvent("reason_cancel_click")
            newNavigateNext()

        }
        binding.homeButton.setOnClickListener {
            logEvent("reason_home_click")
            newNavigateNext()
            finish()
        }
        binding.uninstall.setOnClickListener {

            logEvent("reason_uninstall_click")

            // Opens this package's own app details page in system settings, where the user can
            // uninstall; finishAffinity then closes this app's activities in the task.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
            finishAffinity()
        }
    }

    private fun newNavigateNext() {
        val intent = Intent(this@UninstallReasonActivity, SplashScreen::class.java)
        // NEW_TASK together with CLEAR_TASK clears the current task, so SplashScreen becomes its
        // root and Back cannot return to this screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        startActivity(intent)
        finish()
    }

    private fun loadAndShowNativeAd() {

        // The ad is shown only when the uninstall_2 key is true and canRequest also holds.
        if (remoteConfig["uninstall_2"].asBoolean() && MyApplication.canRequest) {
            showNativeUninstall()
        }

    }

    override fun onResume() {
        super.onResume()
        if (remoteConfig["uninstall_2"].asBoolean() && MyApplication.canRequest) {
            AdsProvider.nativeUninstall2.loadAds(this@UninstallReasonActivity)
            // Resets the shared flag after the new load request, as showNativeUninstall does
            // before binding.
            nativeAdPopulated.value = false
        }


    }
    private val nativeAdPopulated = MutableStateFlow(false)
    /**
     * Binds the nativeUninstall2 provider into flAdNative, passing two AdMob layout resources and
     * the nativeAdPopulated flow.
     */
    private fun showNativeUninstall() {
        nativeAdPopulated.value = false
        showNativeAd(
            AdsProvider.nativeUninstall2,
            binding.flAdNative,
            R.layout.custom_admob_native_layout_1_new,
            nativeAdPopulated,
            R.layout.custom_admob_native_layout_1
        )
    }


}
