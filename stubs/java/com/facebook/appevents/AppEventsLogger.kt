// Stand-in for the Facebook SDK's app-event logger (com.facebook.appevents.AppEventsLogger,
// facebook-core): no server takes the events, so they are written to the log.
package com.facebook.appevents

import android.content.Context
import android.util.Log

class AppEventsLogger private constructor() {

    fun logEvent(eventName: String) {
        Log.d("AppEventsLogger", "logEvent: $eventName")
    }

    companion object {
        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger()
    }
}
