// Stand-in for Firebase Analytics' Kotlin extensions (com.google.firebase.analytics): the
// Firebase.analytics instance, ParametersBuilder and the logEvent builder form.
package com.google.firebase.analytics

import android.os.Bundle
import com.google.firebase.Firebase

private val analyticsInstance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = analyticsInstance

class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}
