/*
 * Open fragment base offering the same Firebase Analytics logging, Remote Config setup and locale
 * switching as the activity base, and it inflates fragment_blank as its view. Its locale change
 * works through the hosting activity, so it needs the fragment to be attached.
 */
package wa.romantic.lovesticker

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import java.util.Locale

/**
 * A simple [Fragment] subclass.
 */
open class BlankFragment : Fragment() {
    /**
     * Read once, when configSettings is built during construction; later assignments leave the
     * fetch interval unchanged.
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

    val configSettings: FirebaseRemoteConfigSettings = remoteConfigSettings {
        minimumFetchIntervalInSeconds = interval
    }


    /**
     * Applies settings and defaults asynchronously on each call without awaiting either, then
     * returns the shared Remote Config instance.
     */
    fun getRemoteConfig(): FirebaseRemoteConfig {
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        return remoteConfig
    }

    /**
     * Sends Event_key, Event_value and Description with every event, using empty strings for any
     * that are omitted.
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

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_blank, container, false)
    }

    fun setLocale(language: String) {
        val mLocale = Locale(language)
        Locale.setDefault(mLocale)
        val config = Configuration()
        config.setLocale(mLocale)
        // The safe calls skip this update when activity is null, but the !! on the display metrics
        // and on the preferences below then throw NullPointerException.
        activity?.baseContext?.resources
            ?.updateConfiguration(config, activity?.baseContext?.resources!!.displayMetrics)

        //Save the current language in SharedPref
        val editor = activity?.getSharedPreferences("Settings", Context.MODE_PRIVATE)!!.edit()
        editor.putString("app_lang", language)
        editor.apply()
    }

}
