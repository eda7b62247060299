/*
 * Writes each analytics event name to the debug log under the EventTracking tag, then sends it to
 * Firebase Analytics, either bare or with parameters from a builder block.
 */
package wa.romantic.lovesticker.ads.ad_mob.util

import android.util.Log

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.analytics.ParametersBuilder

inline fun logEvent(name: String) {
    Log.d("EventTracking", "logEvent: $name")
    return Firebase.analytics.logEvent(name, null)
}

inline fun logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    // The block runs twice, once here only to build the bundle for the log line and again inside
    // Firebase's logEvent, so any side effect in it happens twice.
    val parametersBuilder = ParametersBuilder().apply(block)
    Log.d("EventTracking", "logEvent: $name with ${parametersBuilder.bundle}")
    return Firebase.analytics.logEvent(name, block)
}
