/*
 * Wraps the app's SharedPreferences, fetched once through getSharedPrefs on the given context, in
 * typed read-write properties. Each getter reads its key on every access and falls back to an
 * empty string, false or 0. Each setter writes through an editor with apply, which updates the
 * in-memory values at once and saves to disk in the background.
 */
package com.wa.sticker.utils

import android.content.Context
import android.content.SharedPreferences
import wa.romantic.lovesticker.util.getSharedPrefs

open class BaseConfig(val context: Context) {
    protected val prefs: SharedPreferences = context.getSharedPrefs()

    /**
     * Stored under the key Language_Name, which is the only key here that differs from its
     * property's name.
     */
    var selectedLanguage: String?
        get() = prefs.getString("Language_Name", "")
        set(saved) = prefs.edit().putString("Language_Name", saved).apply()

    var appStarted: Boolean
        get() = prefs.getBoolean("app_started", false)
        set(appStarted) = prefs.edit().putBoolean("app_started", appStarted).apply()
    var selectedLanguageName: String?
        get() = prefs.getString("selectedLanguageName", "")
        set(selectedLanguageName) = prefs.edit().putString("selectedLanguageName", selectedLanguageName).apply()
    var session: String?
        get() = prefs.getString("session", "")
        set(session) = prefs.edit().putString("session", session).apply()
    var appSessionCount: Int
        get() = prefs.getInt("appSessionCount", 0)
        set(appSessionCount) = prefs.edit().putInt("appSessionCount", appSessionCount).apply()
    var isAlready: Boolean
        get() = prefs.getBoolean("isAlready", false)
        set(isAlready) = prefs.edit().putBoolean("isAlready", isAlready).apply()

    companion object {
        // Builds a new BaseConfig on each call; all instances read and write the same preferences.
        fun newInstance(context: Context) = BaseConfig(context)
    }
}
