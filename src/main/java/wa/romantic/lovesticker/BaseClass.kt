/*
 * Abstract activity base that gives subclasses Firebase Analytics event logging, Remote Config
 * setup, runtime locale switching, system-bar control and a simple message dialog. The Analytics
 * and Remote Config instances are obtained when the activity object is constructed.
 * getRemoteConfig applies settings and defaults on each call before handing back that shared
 * instance. The bar helpers branch on API level 30: they use insets controllers on Android R and
 * later and systemUiVisibility flags before it.
 */
package wa.romantic.lovesticker

import android.app.Activity
import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import java.util.Locale

abstract class BaseClass : AppCompatActivity() {

    /**
     * This is read only once, while configSettings is built during construction, so assigning it
     * afterwards does not change the fetch interval. At 0, every fetch may go to the server.
     */
    var interval: Long = 0
    /**
     * Create Firebase Analytics instance
     */
    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    /**
     * Create Remote config Instance
     */
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    /**
     * Built once per activity from interval's value at construction time, which is 0 unless the
     * initializer above is changed.
     */
    val configSettings: FirebaseRemoteConfigSettings = remoteConfigSettings {
        minimumFetchIntervalInSeconds = interval
    }


    /**
     * Routes the toolbar Up button to the normal back handling and reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun getRemoteConfig(): FirebaseRemoteConfig {
        // Both calls return Tasks that are not awaited here. Values read immediately come from
        // whatever the instance already holds.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        return remoteConfig
    }

    /**
     * Every event carries the same three parameters, Event_key, Event_value and Description. For
     * example, logFirebaseAnalyticsEvent("share") sends all three as empty strings.
     */
    fun logFirebaseAnalyticsEvent(
        eventName: String,
        eventKey: String =
            "",
        eventValue: String = "",
        description: String = ""
    ) {

        Log.d("loggingEvent", "logFirebaseAnalyticsEvent: name:$eventName")

        val builder = ParametersBuilder()
        builder.param("Event_key", eventKey)
        builder.param("Event_value", eventValue)
        builder.param("Description", description)

        // log the event
        firebaseAnalytics.logEvent(eventName, builder.bundle)

    }

    /*
    it will change local language
     */
    fun setLocale(language: String) {
        // Locale.setDefault changes the process-wide default locale, while updateConfiguration
        // applies the locale only to this activity's base-context resources.
        val mLocale = Locale(language)
        Locale.setDefault(mLocale)
        val config = Configuration()
        config.setLocale(mLocale)
        baseContext.resources
            .updateConfiguration(config, baseContext.resources.displayMetrics)
        // Saves the code as app_lang in the Settings preferences file so it can be read back
        // later; this method never reads it.
        val editor = getSharedPreferences("Settings", MODE_PRIVATE).edit()
        editor.putString("app_lang", language)
        editor.apply()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }



    /**
     * On API 30 and later, this hides only the navigation bar and lets a swipe show it briefly.
     * Passing true to setDecorFitsSystemWindows keeps content laid out inside the bar insets.
     */
    fun hideNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController =
                ViewCompat.getWindowInsetsController(
                    window.decorView
                )
            // The insets controller can be null when the decor view is not attached to a window;
            // in that case nothing changes on API 30 and later.
            if (windowInsetsController != null) {
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
                if (window.decorView
                        .rootWindowInsets != null
                ) {
                    window.decorView
                        .rootWindowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                }
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            // Immersive-sticky makes the hidden navigation bar reappear only transiently after a
            // swipe.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) // hide nav bar
        }
    }


    /**
     * Unlike hideNavigationBar, this lays content out edge to edge behind the bars. It does so
     * through FLAG_LAYOUT_NO_LIMITS, setDecorFitsSystemWindows(false) or the layout flags, and a
     * transparent status bar.
     */
    fun gotoFullScreenView() {
        fullScreen()



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            controller.hide(WindowInsetsCompat.Type.navigationBars())
            controller.show(WindowInsetsCompat.Type.statusBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            // Requests dark status-bar icons, suited to a light background showing through the
            // transparent bar.
            controller.isAppearanceLightStatusBars = true
            window.setDecorFitsSystemWindows(false)
        } else {
            // These older flags only let content extend behind the bars. HIDE_NAVIGATION is
            // absent, so the navigation bar stays visible.
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }


        window.statusBarColor = Color.TRANSPARENT



    }

    // allow translucent on status bar and navigation bar
    fun Activity.fullScreen() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    /**
     * Reads its title and message from the arguments bundle, so it must be created through
     * newInstance; requireArguments throws if no arguments were set.
     */
    class MessageDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val titleId = requireArguments().getInt(ARG_TITLE_ID)
            val message = requireArguments().getString(ARG_MESSAGE)
            val builder = AlertDialog.Builder(requireActivity())
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(R.string.ok) { dialogInterface, i -> dismiss() }
            // A title id of 0 means the dialog is shown without a title.
            if (titleId != 0) {
                builder.setTitle(titleId)
            }
            return builder.create()
        }

        companion object {
            private const val ARG_TITLE_ID = "title_id"
            private const val ARG_MESSAGE = "message"

            /**
             * A null message is stored as-is and gives a dialog with no message text.
             */
            fun newInstance(titleId: Int, message: String?): DialogFragment {
                val fragment = MessageDialogFragment()
                val args = Bundle()
                args.putInt(ARG_TITLE_ID, titleId)
                args.putString(ARG_MESSAGE, message)
                fragment.arguments = args
                return fragment
            }
        }
    }
}
