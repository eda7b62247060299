// Stand-in for Google Play services' Task listener (com.google.android.gms.tasks).
package com.google.android.gms.tasks

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}
