/*
 * Wires each settings row to an intent. Rate and more apps open Play Store pages, share sends the
 * store link as plain text through a chooser, and language opens LanguageActivity with a flag
 * saying it came from here. Every link is built from packageName or from string resources.
 */
package wa.romantic.lovesticker.activities

import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import wa.romantic.lovesticker.BaseClass
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.databinding.ActivityDrawarBinding
import wa.romantic.lovesticker.language.LanguageActivity
import wa.romantic.lovesticker.util.changeStatusBarColor
import wa.romantic.lovesticker.util.refreshLanguageStrings

/**
 * The settings screen opened from MainActivity's drawer icon: rate, share, privacy policy, more
 * apps, language and close.
 */
class SettingActivity : BaseClass() {
    private lateinit var binding: ActivityDrawarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved language is applied before inflation so the layout's strings use it.
        refreshLanguageStrings()
        binding = ActivityDrawarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        changeStatusBarColor(this, R.color.white, true)

        binding.btnClose.setOnClickListener {
            finish()
        }
        binding.rateUs.setOnClickListener {
            openPlayStore()
        }
        binding.sahreApp.setOnClickListener {
            shareApp()
        }
        binding.policy.setOnClickListener {
            openUrl(getString(R.string.privacy_policy_url))
        }
        binding.moreApps.setOnClickListener {
            // The developer page id comes from a string resource and is appended to the store's
            // developer URL.
            openUrl("https://play.google.com/store/apps/developer?id=" + getString(R.string.kalmzee))
        }
        binding.langauge.setOnClickListener {
            // LanguageActivity returns here when opened from settings and tells MainActivity to
            // show the new language.
            val intent = Intent(this, LanguageActivity::class.java)
            intent.putExtra(LanguageActivity.FROM_SETTINGS, true)
            startActivity(intent)
        }
    }

    private fun openPlayStore() {
        // Without a store app the market URI fails, and the same page opens through https.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()))
        } catch (e: Exception) {
            openUrl("https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    private fun shareApp() {
        // A plain-text share whose subject is the app name and whose body is the app's store link.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=$packageName"
            )
        }
        // createChooser makes the system show its app picker every time, even when the user has a
        // default share app.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_app)))
    }

    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
    }
}
