/*
 * Turns each connectivity broadcast into one call of the callback, passing the current
 * isNetworkAvailable result and ignoring what the intent carries.
 */
package wa.romantic.lovesticker.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered for ConnectivityManager.CONNECTIVITY_ACTION; tells onNetworkChange whether a network
 * is connected after each change.
 */
class NetworkChangeReceiver(
    private val onNetworkChange: (Boolean) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        onNetworkChange(isNetworkAvailable(context))
    }
}
