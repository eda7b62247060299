/*
 * Shows three languages in a list, saves and applies the checked one, then either goes on to
 * onboarding or, when launched with FROM_SETTINGS, posts an event and closes. The list opens on
 * the saved language, and the confirm button reads the adapter's current choice. A native ad is
 * loaded and shown in flAdNative only when the remote config flag nativeLang is on and
 * MyApplication.canRequest holds; otherwise the frame is removed with beGone.
 */
package wa.romantic.lovesticker.language

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import org.greenrobot.eventbus.EventBus
import wa.romantic.lovesticker.BaseClass
import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.ad_mob.AdsProvider
import wa.romantic.lovesticker.ads.ad_mob.util.showNativeAd
import wa.romantic.lovesticker.databinding.ActivityEnglishBinding
import wa.romantic.lovesticker.onboarding.OnBoardingActivity
import wa.romantic.lovesticker.util.Events
import wa.romantic.lovesticker.util.baseConfig
import wa.romantic.lovesticker.util.beGone
import wa.romantic.lovesticker.util.changeLanguage

/**
 * Language choice. On first run (from the splash) the confirm button goes on to onboarding; opened
 * from settings with FROM_SETTINGS it returns and posts Events.RefreshLanguageStrings, so
 * MainActivity restarts in the new language.
 */
class LanguageActivity : BaseClass() {

    /**
     * Assigned at the start of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityEnglishBinding
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    /**
     * Passed to showNativeAd together with the ad; it starts false.
     */
    private val nativeLanguagePopulated = MutableStateFlow(false)

    // English, plus the Arabic and Hindi audiences the app's ads and categories are made for.
    private val languages = listOf(
        LanguageModel("en", "English", R.drawable.us),
        LanguageModel("ar", "العربية", R.drawable.ar),
        LanguageModel("hi", "हिन्दी", R.drawable.hi)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnglishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideNavigationBar()

        // A missing extra reads as false, which is the first-run route.
        val fromSettings = intent.getBooleanExtra(FROM_SETTINGS, false)

        // The saved language starts checked; on first run nothing is saved yet, so English is.
        val saved = baseConfig.selectedLanguage.orEmpty()
        // indexOfFirst gives -1 for an unknown or empty code, which is raised to 0: a saved "hi"
        // checks row 2, and a saved "fr" checks English at row 0.
        val adapter = LanguagesAdapter(languages, languages.indexOfFirst { it.code == saved }.coerceAtLeast(0))
        binding.rvLanguages.layoutManager = LinearLayoutManager(this)
        binding.rvLanguages.adapter = adapter

        // Back is offered only when there is a screen to return to.
        if (!fromSettings) binding.ivBack.beGone()
        binding.ivBack.setOnClickListener { finish() }

        binding.ivChecked.setOnClickListener {
            val language = adapter.selectedLanguage
            // The choice is saved before the locale is applied and on both routes, so baseConfig
            // holds the new code whether onboarding follows or the event is posted.
            baseConfig.selectedLanguage = language.code
            baseConfig.selectedLanguageName = language.name
            setLocale(language.code)
            changeLanguage(applicationContext, language.code)
            if (fromSettings) {
                EventBus.getDefault().post(Events.RefreshLanguageStrings())
            } else {
                startActivity(Intent(this, OnBoardingActivity::class.java))
            }
            // finish runs on both routes, so this screen never stays on the back stack after a
            // choice.
            finish()
        }

        // The splash preloads this ad on first run only; the load is asked for here too, for the
        // settings route.
        if (remoteConfig["nativeLang"].asBoolean() && MyApplication.canRequest) {
            AdsProvider.nativeLanguage.loadAds(this)
            showNativeAd(
                AdsProvider.nativeLanguage,
                binding.flAdNative,
                R.layout.custom_admob_native_layout_1_new,
                nativeLanguagePopulated,
                R.layout.custom_native_meta_layout
            )
        } else {
            binding.flAdNative.beGone()
        }
    }

    companion object {
        /**
         * Intent extra key; callers set it to true to take the settings route.
         */
        const val FROM_SETTINGS = "from_settings"
    }
}
