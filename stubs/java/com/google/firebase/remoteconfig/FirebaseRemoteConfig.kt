// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig).
// No server answers here: fetchAndActivate() completes unsuccessfully and every value comes from
// the defaults. setDefaultsAsync(resId) really parses the <defaultsMap> XML resource; a stand-in
// may not use the app's classes, so it reads it through the application that
// android.app.ActivityThread.currentApplication() returns (looked up by reflection).
package com.google.firebase.remoteconfig

import android.app.Application
import android.util.Log
import com.google.android.gms.tasks.Task
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, String>()

    /** No fetch ever reaches a server, so the settings have nothing to pace. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        return Task(true)
    }

    /** Reads <defaultsMap><entry><key/><value/></entry>...</defaultsMap> from an XML resource. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        // Parses at once and returns a completed Task, where Firebase applies the defaults in the
        // background.
        val application = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Application
        val parser = application.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> value = parser.text.trim()
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry") {
                        // An entry with a key but no value is kept as an empty string here;
                        // Firebase skips such an entry.
                        key?.let { defaults[it] = value ?: "" }
                        key = null
                        value = null
                    }
                    tag = null
                }
            }
        }
        parser.close()
        return Task(true)
    }

    /** No server answers, so the fetch fails and the defaults stay active. */
    fun fetchAndActivate(): Task<Boolean> {
        Log.d("FirebaseRemoteConfig", "fetchAndActivate: no server answered")
        return Task(false)
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfigValue(defaults[key])

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
