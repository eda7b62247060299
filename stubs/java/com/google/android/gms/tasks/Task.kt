// Stand-in for Google Play services' Task (com.google.android.gms.tasks.Task), as returned by the
// Firebase stand-ins: their work is done when the Task is made, so a Task here is already
// complete, and each listener is posted to the main thread.
package com.google.android.gms.tasks

import android.app.Activity
import android.os.Handler
import android.os.Looper

class Task<TResult> internal constructor(val isSuccessful: Boolean) {

    /**
     * Unlike Play services, stopping the activity removes nothing.
     */
    fun addOnCompleteListener(activity: Activity, listener: OnCompleteListener<TResult>): Task<TResult> {
        Handler(Looper.getMainLooper()).post { listener.onComplete(this) }
        return this
    }
}
