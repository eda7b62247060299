/*
 * Runs the launch splash. Each time the screen resumes, it clears its flags and, when a network is
 * present, fetches remote config and asks for ad consent. It then loads the native, app-open and
 * splash interstitial ads that the config and consent allow. Finally it opens the language, main
 * or uninstall screen from the onNextAction callback of the VioAdmob splash display. Two flags,
 * isCurrentlyProcessing and isNavigationInProgress, are checked in every asynchronous callback, so
 * a paused or already-navigating screen drops late results; onPause clears them and onResume
 * starts over. onCreate also registers an "Uninstall" launcher shortcut that reopens this activity
 * with extras read by handleShortcutIntent.
 */
package wa.romantic.lovesticker.activities

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log

import com.ads.control.admob.AdsConsentManager
import com.ads.control.ads.VioAdmob
import com.ads.control.ads.VioAdmobCallback
import com.ads.control.ads.wrapper.ApAdError
import com.facebook.ads.AudienceNetworkAds
import com.google.firebase.remoteconfig.get

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

import wa.romantic.lovesticker.BaseClass
import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.activities.uninstall.UninstallSorryActivity
import wa.romantic.lovesticker.ad_mob.AdsProvider
import wa.romantic.lovesticker.ad_mob.MrecAdLoader
import wa.romantic.lovesticker.ad_mob.OpenApp
import wa.romantic.lovesticker.ad_mob.setInterstitialAdOnScreen1
import wa.romantic.lovesticker.ads.ad_mob.util.showNativeAd
import wa.romantic.lovesticker.databinding.ActivitySplashBinding
import wa.romantic.lovesticker.language.LanguageActivity
import wa.romantic.lovesticker.util.baseConfig

class SplashScreen : BaseClass() {
    lateinit var binding: ActivitySplashBinding

    /**
     * Obtained once per activity instance; startSplashFlow fetches into it, and the ad loaders
     * read its boolean keys, so they see whatever values were active when they run.
     */
    private val remoteConfig = getRemoteConfig()
    /**
     * Replaced with a new loader for the Splash_Banner id on each run of
     * loadAndShowInterstitialAds.
     */
    private var mrecLoader: MrecAdLoader? = null
    /**
     * True from the start of startSplashFlow until navigation starts or the screen pauses; every
     * pending callback returns early while it is false.
     */
    private var isCurrentlyProcessing = false
    private var isRemoteConfigFetched = false
    /**
     * Set just before startActivity so that only one navigation happens even if several callbacks
     * fire; cleared on pause or when startActivity throws.
     */
    private var isNavigationInProgress = false

    /**
     * Filled from the launching intent; the value "Uninstall" makes navigateToMainActivity open
     * UninstallSorryActivity instead of the normal destination.
     */
    var shortcutType: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        gotoFullScreenView()
        hideNavigationBar()
        pinShortcut()
        shortcutType = intent.getStringExtra("shortcutType")

        // The normal splash flow is started from onResume, which follows onCreate; this call only
        // acts on shortcut extras.
        handleShortcutIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        Log.d("SplashDebug", "onResume called - restarting splash flow")

        // Reset all states to allow fresh processing
        resetSplashState()

        // Restart the splash flow
        startSplashFlow()
    }

    override fun onPause() {
        super.onPause()
        Log.d("SplashDebug", "onPause called - stopping current operations")

        // Stop any ongoing operations
        isCurrentlyProcessing = false
        // With both flags false, a callback that arrives while paused does nothing, and the next
        // onResume may start a fresh run.
        isNavigationInProgress = false
    }

    // Reset state to allow fresh processing
    private fun resetSplashState() {
        isCurrentlyProcessing = false
        isNavigationInProgress = false
        isRemoteConfigFetched = false
        // Clears the shared on-screen flag that the splash ad callbacks in showInterstitialAd set
        // and clear.
        setInterstitialAdOnScreen1(false)
    }

    /**
     * Returns false if the connectivity service cannot be obtained or no active network is
     * connected; startSplashFlow then skips remote config and consent and goes straight to
     * showInterstitialAd.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetworkInfo = connectivityManager?.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }





    private fun startSplashFlow() {
        // Prevent multiple simultaneous executions

        if (isCurrentlyProcessing || isNavigationInProgress) {
            return
        }

        // Set before any asynchronous work so the listeners below can tell whether this run is
        // still alive.
        isCurrentlyProcessing = true

        val consentManager = AdsConsentManager(this)

        if (isNetworkAvailable()) {
            // The listener is tied to this activity and does not inspect the task, so a failed
            // fetch still continues to the consent request.
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this) { task ->
                    // Check if we should continue processing
                    if (!isCurrentlyProcessing || isFinishing) return@addOnCompleteListener

                    try {
                        // A true answer sets MyApplication.canRequest, which gates every ad load
                        // in loadAndShowInterstitialAds; a false answer skips loading and only
                        // shows the splash step.
                        consentManager.requestUMP { canRequestAds ->
                            // Check again if we should continue
                            if (!isCurrentlyProcessing || isFinishing) return@requestUMP

                            Log.e("SplashDebug", "1111")
                            if (canRequestAds) {
                                MyApplication.canRequest = true
                                Log.e("SplashDebug", "2222")
                                loadAndShowInterstitialAds()
                            } else {
                                Log.e("SplashDebug", "3333")
                                showInterstitialAd()
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("SplashDebug", "Error in remote config callback", e)
                        // Only exceptions thrown while starting the consent request land here;
                        // showing the splash step still leads to navigation through onNextAction.
                        showInterstitialAd() // fallback
                    }
                }
        } else {
            showInterstitialAd()
        }
    }




    private fun proceedToMainFlow() {

        // Safety checks before navigation
        if (!isCurrentlyProcessing || isNavigationInProgress || isFinishing) return
        val intent = Intent(this, MainActivity::class.java)
        navigateToActivity(intent)
    }


    /**
     * Chooses the destination: the Uninstall shortcut wins; otherwise LanguageActivity is opened
     * until baseConfig.appStarted is true, then MainActivity. For example, a first launch with no
     * shortcut goes to LanguageActivity.
     */
    private fun navigateToMainActivity() {
        // Prevent multiple navigation attempts
        if (!isCurrentlyProcessing || isNavigationInProgress || isFinishing) return


        if (shortcutType == "Uninstall") {
            // Opened from the "Uninstall" shortcut
            val intent = Intent(this, UninstallSorryActivity::class.java)
            navigateToActivity(intent)
            return
        }

        val intent = when {
            !baseConfig.appStarted -> {
                Intent(this, LanguageActivity::class.java)
            }
            else -> {
                Intent(this, MainActivity::class.java)
            }
        }
        navigateToActivity(intent)
    }

    private fun navigateToActivity(intent: Intent) {
        if (isNavigationInProgress || isFinishing) return

        // Flags change before startActivity so that a re-entrant callback sees navigation in
        // progress; finish removes the splash from the back stack.
        isNavigationInProgress = true
        isCurrentlyProcessing = false

        try {
            startActivity(intent)
            finish()
        } catch (e: Exception) {
            Log.e("SplashDebug", "Error during navigation", e)
            // Reset flags if navigation failed
            isNavigationInProgress = false
            // Both flags end false so that the next onResume can run the flow again.
            isCurrentlyProcessing = false
        }
    }

    /**
     * Each ad below needs both its remote config key and consent; the interstitial branch decides
     * how navigation is reached.
     */
    private fun loadAndShowInterstitialAds() {
        // Safety check
        if (!isCurrentlyProcessing || isNavigationInProgress || isFinishing) {
            Log.e("SplashDebug", "5555")
            return
        }

        // Runs on every pass through here, independent of the remote config keys.
        AudienceNetworkAds.initialize(this)

        // Only initialize App Open if enabled and consent given
        if (remoteConfig["app_open"].asBoolean() && MyApplication.canRequest) {
            OpenApp.initialize(MyApplication.getInstance())
        }

        val splashMRECAdId = getString(R.string.Splash_Banner)
        mrecLoader = MrecAdLoader(this, splashMRECAdId)

        // Preloads the language-screen native ad only on first launch, when LanguageActivity is
        // the destination.
        loadLanguageNative()

        if (remoteConfig["native_splash"].asBoolean() && MyApplication.canRequest) {
            loadNativeAd()
        }

        if (remoteConfig["interSplash"].asBoolean() && MyApplication.canRequest) {
            loadSplashInterstitial()
        } else {
            Log.e("SplashDebug", "6666")
            // Without a splash interstitial, the splash step is shown directly so that
            // onNextAction still triggers navigation.
            showInterstitialAd()
        }
    }

    private fun loadNativeAd() {
        AdsProvider.nativeSplash.loadAds(this)
        // Loads the shared nativeSplash ad and binds it into flAdNative with a fresh state flow
        // starting at false.
        showNativeAd(
            this, AdsProvider.nativeSplash,
            binding.flAdNative,
            R.layout.custom_admob_native_layout_1_new, MutableStateFlow(false)
            , isArabic = false
        )
    }

    private fun loadSplashInterstitial() {
        if (!isCurrentlyProcessing || isNavigationInProgress || isFinishing) return

        val splashInterstitialId = getString(R.string.Splash_Interstitial)

        // Both the ready and failed callbacks lead to showInterstitialAd, so navigation proceeds
        // whether or not the ad loads.
        VioAdmob.getInstance().loadSplashInterstitialAds(
            this, splashInterstitialId,
            30000, 0, false, object : VioAdmobCallback() {
                override fun onAdSplashReady() {
                    // Add a small delay for smooth transition, but check if still processing
                    Handler().postDelayed({
                        if (isCurrentlyProcessing && !isNavigationInProgress && !isFinishing) {
                            showInterstitialAd()
                        }
                    }, 4000)
                }

                override fun onAdFailedToLoad(adError: ApAdError?) {
                    showInterstitialAd()
                }
            })
    }

    private fun showInterstitialAd() {
        // Its onNextAction callback is the only call site of navigateToMainActivity, and it
        // rechecks the flags first.
        VioAdmob.getInstance().onShowSplash(this, object : VioAdmobCallback() {
            override fun onNextAction() {
                if (isCurrentlyProcessing && !isNavigationInProgress && !isFinishing) {
                    navigateToMainActivity()
                }
            }

            override fun onAdClosed() {
                // The on-screen flag is true only between onInterstitialShow and a close or show
                // failure.
                setInterstitialAdOnScreen1(false)
            }




            override fun onInterstitialShow() {
                setInterstitialAdOnScreen1(true)
            }

            override fun onAdFailedToShow(adError: ApAdError?) {
                setInterstitialAdOnScreen1(false)
            }
        })
    }

    override fun onStop() {
        super.onStop()
        Log.d("SplashDebug", "onStop called")

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("SplashDebug", "onDestroy called")
    }


    override fun onBackPressed() {
        // Call the parent implementation first
        super.onBackPressed()
    }

    /**
     * The inner consent check repeats the outer one; the ad loads only when nativeLang is on,
     * consent is given, and the app has not yet started.
     */
    private fun loadLanguageNative(){
        if (remoteConfig["nativeLang"].asBoolean() && MyApplication.canRequest) {
            if (!baseConfig.appStarted && MyApplication.canRequest) {
                AdsProvider.nativeLanguage.loadAds(this)

            }
        }

    }



    private fun pinShortcut() {
        try {
            // Builds the shortcut on an IO thread, then assigns it on the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                // Set up the dynamic shortcut
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    val shortcutManager =
                        getSystemService(ShortcutManager::class.java)

                    val intent = Intent(this@SplashScreen, SplashScreen::class.java).apply {
                        putExtra("isFromShortcut", true)
                        putExtra("shortcutType", "Uninstall")  // Indicate which shortcut was tapped
                        action = Intent.ACTION_VIEW
                        // Clears the existing task, so tapping the shortcut starts a fresh task
                        // with this activity on top.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }

                    // Because the id is fixed, repeated launches replace the same shortcut instead
                    // of adding new ones.
                    val uninstallShortcut = ShortcutInfo.Builder(this@SplashScreen, "ai_voice_shortcut_id")
                        .setShortLabel("Uninstall")
                        .setIcon(
                            Icon.createWithResource(
                                this@SplashScreen,
                                R.drawable.uninstall
                            )
                        )
                        .setIntent(intent)
                        .build()
                    withContext(Dispatchers.Main) {
                        // Assigning the list replaces all dynamic shortcuts with this single one.
                        shortcutManager.dynamicShortcuts = listOf(uninstallShortcut)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("exp**", "pinShortcut: Exception $e")
        }
    }
    private fun handleShortcutIntent(intent: Intent) {
        val isFromShortcut = intent.getBooleanExtra("isFromShortcut", false)
        shortcutType = intent.getStringExtra("shortcutType")
        Log.e("TAG", "handleShortcutIntent: "+shortcutType )
        Log.e("TAG", "handleShortcutIntent: "+isFromShortcut )

        // Only intents carrying isFromShortcut act here; "Uninstall" needs no action because
        // navigateToMainActivity reads shortcutType, "Realtime" starts the flow at once, and any
        // other value does nothing.
        if (isFromShortcut) {
            if (shortcutType != null) {
                Log.d("ShortcutLog", "Launched from shortcut: $shortcutType")

                if (shortcutType == "Uninstall") {
                    return
                }

                if (shortcutType == "Realtime") {
                    startSplashFlow()
                }
            }
        }
    }
}
