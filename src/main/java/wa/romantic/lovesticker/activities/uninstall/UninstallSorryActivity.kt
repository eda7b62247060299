/*
 * Shows a screen to users who are about to uninstall, logs an analytics event for the view and for
 * each button tap, and displays the native ad from AdsProvider.nativeUninstall1. loadNativeAD
 * requests that ad before showNativeAd binds it into flAdNative, and onResume requests it again.
 * Each request is gated by the native_uninstall remote config flag and MyApplication.canRequest.
 * One button continues to UninstallReasonActivity, and the rest restart SplashScreen in a fresh
 * task.
 */
package wa.romantic.lovesticker.activities.uninstall

import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.activity.enableEdgeToEdge
import com.ads.control.helper.adnative.NativeAdHelper
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import wa.romantic.lovesticker.BaseClass
import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.activities.SplashScreen
import wa.romantic.lovesticker.ad_mob.AdsProvider
import wa.romantic.lovesticker.ads.ad_mob.util.logEvent
import wa.romantic.lovesticker.ads.ad_mob.util.showNativeAd
import wa.romantic.lovesticker.databinding.ActivityUninstallSorryBinding

class UninstallSorryActivity : BaseClass() {
    lateinit var binding: ActivityUninstallSorryBinding
    private var nativeAdHelper: NativeAdHelper? = null
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    /**
     * Shared with showNativeAd; it is reset to false before each bind and after each reload in
     * onResume.
     */
    private val nativeAdPopulated = MutableStateFlow(false)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUninstallSorryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()
        // enableEdgeToEdge lets content draw under the system bars, so the root view is padded by
        // their insets, which are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // Gives the status bar dark icons.
        insetsController.isAppearanceLightStatusBars = true
        logEvent("uninstall_view")
        hideNavigationBar()
        loadNativeAD()
        showNativeAd()


        setOnclickListeners()

        // Preloads nativeUninstall2, which this screen never displays; a key missing from remote
        // config reads as false, so nothing loads by default.
        if (remoteConfig.get("uninstall_2").asBoolean() && MyApplication.canRequest) {
            AdsProvider.nativeUninstall2.loadAds(this)
        }


    }

    private fun setOnclickListeners() {
        // finish() drops this screen, so going back from UninstallReasonActivity skips it.
        binding.stillWantToUninstallButton.setOnClickListener {
            logEvent("still_want_to_uninstall")
            val intent = Intent(this, UninstallReasonActivity::class.java)
            startActivity(intent)
            finish()
        }
        binding.dontUninstallYet.setOnClickListener {
            logEvent("dont_uninstall_click")
            // NEW_TASK with CLEAR_TASK discards every activity in the task and starts SplashScreen
            // as its new root; the four buttons below do the same and differ only in the logged
            // event.
            val intent = Intent(this, SplashScreen::class.java).apply {
                this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
            finish()
        }

        binding.reScan.setOnClickListener {
            logEvent("try_again_click")
            val intent = Intent(this, SplashScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
            finish()
        }

        binding.getAgain.setOnClickListener {
            logEvent("re_track_click")
            val intent = Intent(this, SplashScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
            finish()
        }

        binding.backArrow.setOnClickListener {
            logEvent("uninstall_back_click")
            val intent = Intent(this, SplashScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
            finish()
        }
        binding.getAgain1.setOnClickListener {
            logEvent("re_check_click")
            val intent = Intent(this, SplashScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }

    /**
     * Does not call super and, unlike backArrow, does not restart SplashScreen; it only closes
     * this activity.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Requests the ad again whenever the screen returns to the foreground, under the same gate
        // as loadNativeAD.
        if (remoteConfig.get("native_uninstall").asBoolean() && MyApplication.canRequest) {
            AdsProvider.nativeUninstall1.loadAds(this)
            nativeAdPopulated.value = false
        }
    }

    /**
     * custom_admob_native_layout_1_new is passed before the flow and custom_admob_native_layout_1
     * after it; showNativeAd decides how the two are used.
     */
    private fun showNativeUninstall() {
        nativeAdPopulated.value = false
        showNativeAd(
            this,
            AdsProvider.nativeUninstall1,
            binding.flAdNative,
            R.layout.custom_admob_native_layout_1_new,
            nativeAdPopulated,
            R.layout.custom_admob_native_layout_1
        )
    }

    private fun showNativeAd() {
        showNativeUninstall()
    }

    private fun loadNativeAD() {
        if (remoteConfig.get("native_uninstall").asBoolean() && MyApplication.canRequest) {
            AdsProvider.nativeUninstall1.loadAds(this)
        }
    }
}
