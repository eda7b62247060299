/*
 * Small shared helpers: the app's private preference file, a BaseConfig built from any context,
 * shortcuts for view visibility, a network check, status bar colouring and locale switching.
 * changeLanguage and refreshLanguageStrings work as a pair: the second reads the saved language
 * from BaseConfig and hands it to the first.
 */
package wa.romantic.lovesticker.util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.wa.sticker.utils.BaseConfig
import java.util.Locale

const val PREFS_KEY = "Prefs"

fun Context.getSharedPrefs(): SharedPreferences = getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)

val Context.baseConfig: BaseConfig
    /**
     * A new BaseConfig is made on every read, through BaseConfig.newInstance. The JvmName keeps
     * this getter's JVM name apart from getBaseConfig below, which would otherwise clash with it.
     */
    @JvmName("baseConfigOf") get() = BaseConfig.newInstance(this)

fun Context.getBaseConfig(): BaseConfig = baseConfig

fun View.beGone() {
    visibility = View.GONE
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beInvisible() {
    visibility = View.INVISIBLE
}

/** False for a missing context (a fragment not attached) as for no connected network. */
fun isNetworkAvailable(context: Context?): Boolean = context?.isNetworkAvailable() == true

/** Colours the status bar; lightBar asks for dark icons over a light colour. */
fun changeStatusBarColor(activity: Activity, colorRes: Int, lightBar: Boolean) {
    activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        .isAppearanceLightStatusBars = lightBar
}

/** Makes the language code the process default and applies it to this context's resources. */
fun changeLanguage(context: Context, language: String) {
    // A blank code is replaced with en before the Locale is built.
    val locale = Locale(language.ifBlank { "en" })
    Locale.setDefault(locale)
    val config = context.resources.configuration
    config.setLocale(locale)
    config.setLayoutDirection(locale)
    // Only this context's Resources are updated here, while setDefault above changes the default
    // for the whole process.
    context.resources.updateConfiguration(config, context.resources.displayMetrics)
}

/** Applies the saved language (BaseConfig.selectedLanguage) to this context's strings. */
fun Context.refreshLanguageStrings() {
    changeLanguage(this, baseConfig.selectedLanguage.orEmpty())
}
