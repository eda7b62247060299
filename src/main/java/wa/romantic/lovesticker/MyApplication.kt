/*
 * Sets up process-wide state at startup. It stores itself in the companion for static access,
 * initializes StorageManager, and fully initializes the Facebook SDK before logging a debug event.
 * It then builds the VioAdmob configuration with Adjust on an IO coroutine, so onCreate does not
 * wait for it. The chosen language is kept in the "Settings" preferences under "app_lang":
 * setLocale writes it there and applies it to the default Locale and the app resources, and
 * onConfigurationChanged reapplies it so a system configuration change does not replace it.
 */
package wa.romantic.lovesticker

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import com.ads.control.admob.Admob
import com.ads.control.ads.VioAdmob
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.application.VioAdmobMultiDexApplication
import com.ads.control.config.AdjustConfig
import com.ads.control.config.VioAdmobConfig
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import wa.romantic.lovesticker.util.StorageManager
import wa.romantic.lovesticker.util.baseConfig
import java.util.Locale

class MyApplication : VioAdmobMultiDexApplication() {

    private val APPSFLYER_TOKEN: String = ""
    private val ADJUST_TOKEN: String = ""
    private val EVENT_PURCHASE_ADJUST: String = ""
    private val EVENT_AD_IMPRESSION_ADJUST: String = ""



    override fun onCreate() {
        super.onCreate()
        // This must be set before anything reads MyApplication.context or getInstance(), because
        // the lateinit instance throws if it is read while unassigned.
        instance = this
        StorageManager.initialize(this)

        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        FacebookSdk.fullyInitialize()
        Log.d("TAG*****", "Meta SDK initialized")
        AppEventsLogger.newLogger(this).logEvent("debug_sdk_wired")

        Log.d("TAG*****", "Meta debug event logged: debug_sdk_wired")

        // The ad setup runs off the main thread, so it may still be in progress when onCreate
        // returns.
        CoroutineScope(Dispatchers.IO).launch {
            initializeVioAdmobs()
        }
        intiAppOpen()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Fallback order is the saved preference, then baseConfig.selectedLanguage, then "en". A
        // null from getSavedLanguage falls through to the next step.
        val savedLang = getSavedLanguage(this) ?: baseConfig.selectedLanguage ?: "en"
        setLocale(savedLang)

    }
     fun setLocale(language: String) {
        // A blank value such as "" or "  " becomes "en", and that normalized value is the one
        // saved.
        val lang = if (language.isBlank()) "en" else language

        saveLanguage(lang)

        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        // This changes the shared resources configuration in place, so later resource lookups
        // through these resources use the new locale and layout direction.
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    private fun initializeVioAdmobs() {


        vioAdmobConfig = VioAdmobConfig(this, 0, "production")

        val adjustConfig = AdjustConfig(ADJUST_TOKEN)
        adjustConfig.setEventAdImpression(EVENT_AD_IMPRESSION_ADJUST)
        adjustConfig.setEventNamePurchase(EVENT_PURCHASE_ADJUST)

        // The Adjust config and the test-device list are attached before init, because the config
        // object is handed to VioAdmob at that point.
        vioAdmobConfig.setAdjustConfig(adjustConfig)
        listTestDevice.add("6411EBD123AE20DC5C14B462DD012EEC")
        vioAdmobConfig.setListDeviceTest(listTestDevice)

        VioAdmob.getInstance().init(this, vioAdmobConfig, true)
        Admob.getInstance().setDisableAdResumeWhenClickAds(true)
        Admob.getInstance().setOpenActivityAfterShowInterAds(true)

    }


    private fun saveLanguage(lang: String) {
        val sp = getSharedPreferences("Settings", MODE_PRIVATE)
        val editor = sp.edit()
        editor.putString("app_lang", lang)
        editor.apply()
    }

    private fun getSavedLanguage(context: Context): String? {
        val sp = context.getSharedPreferences("Settings", MODE_PRIVATE)
        // Returns null when nothing has been saved yet.
        return sp.getString("app_lang", null) // differentiate saved lang
    }
    private fun wrapContextWithLocale(base: Context, language: String): Context {
        val lang = if (language.isBlank()) "en" else language
        val locale = Locale(lang)
        Locale.setDefault(locale)

        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        return base.createConfigurationContext(config)
    }

    fun intiAppOpen() {}


    /**
     * The context getter dereferences instance, so it throws if it is called before onCreate has
     * assigned it.
     */
    companion object {
        private const val TAG: String = "TextOnPhotos"
        lateinit var instance: MyApplication
        val context: Context
            get() = instance.applicationContext

        // The JVM name keeps it apart from the getter of instance, whose JVM signature it shares.
        @JvmName("getMyApplication")
        fun getInstance(): MyApplication = instance

        const val PRO_VERSION_PRODUCT_ID: String = "pro_version"
        private const val LOG_TAG = "AppOpenAdManager"
        @get:Synchronized
        val app_class: MyApplication? = null
        var isAppRunning = false
        var applicationInstance: MyApplication? = null
        var splashInterAd: ApInterstitialAd? = null
        /**
         * FavScreen reads this to decide whether to load native ads. Nothing in this class sets
         * it.
         */
        var canRequest = false
    }


}
