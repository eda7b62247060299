package wa.romantic.lovesticker.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/**
 * True while a network is connected. It follows the default network only while observed; the
 * current state is set when observation starts.
 */
class NetworkConnectionLiveData(context: Context) : LiveData<Boolean>() {

    private val appContext = context.applicationContext ?: context
    private val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            postValue(true)
        }

        override fun onLost(network: Network) {
            postValue(isNetworkAvailable(appContext))
        }
    }

    override fun onActive() {
        super.onActive()
        value = isNetworkAvailable(appContext)
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
