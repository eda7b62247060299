/*
 * Holds one ad unit id, loads a single ad for it through the SDK and keeps that ad until it is
 * taken. Subclasses supply only requestAd; loadAd runs it on the main thread, waits in the calling
 * coroutine, stores the result and moves the status from Loading to Ready or Failure. takeAd hands
 * the ad out and puts the status back to NotLoaded, and full-screen subclasses build their show
 * callbacks with fullScreenCallback.
 */
package wa.romantic.lovesticker.ads.ad_mob.adunit

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

import kotlin.coroutines.resume

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import wa.romantic.lovesticker.ads.ad_mob.enums.AdStatus

private const val TAG = "AdUnit"

/**
 * One ad unit id and the ad it holds. A unit is Ready while it holds a loaded ad; showing takes
 * the ad out, so the unit can load again.
 */
abstract class AdUnit<T : Any>(val id: String, val name: String) {
    /**
     * Only this class sets it; statusFlow is the read-only view others watch.
     */
    private val _statusFlow = MutableStateFlow(AdStatus.NotLoaded)
    val statusFlow: StateFlow<AdStatus> = _statusFlow.asStateFlow()
    val status: AdStatus get() = statusFlow.value

    /**
     * loadAd may resume on whatever thread its coroutine uses, so the field is volatile and a
     * write is seen by readers on other threads.
     */
    @Volatile
    private var ad: T? = null

    /**
     * Lets the SDK request run on the main thread, where Android views such as AdView are created.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Requests one ad from the SDK on the main thread and suspends until it loads, fails or
     * [timeout] ms pass. Returns true when an ad was loaded.
     */
    suspend fun loadAd(context: Context, timeout: Long = 30000L): Boolean {
        Log.i(TAG, "loadAd: $name $id")
        _statusFlow.value = AdStatus.Loading
        // The wait stays in the caller's coroutine, so the time limit holds even while the main
        // thread is busy; a result after the limit is dropped.
        val loaded = withTimeoutOrNull(timeout) {
            suspendCancellableCoroutine<T?> { continuation ->
                mainHandler.post {
                    requestAd(context, { continuation.resume(it) }) { error ->
                        Log.d(TAG, "loadAd: $name $id failed: ${error.message}")
                        continuation.resume(null)
                    }
                }
            }
        }
        // Whatever ad the unit held before is replaced by this result, or cleared when the load
        // failed or timed out.
        ad = loaded
        // With the default 30000 ms, an SDK that calls neither callback within 30 s leaves loaded
        // null, so the status becomes Failure and loadAd returns false.
        _statusFlow.value = if (loaded != null) AdStatus.Ready else AdStatus.Failure
        return loaded != null
    }

    /** Starts the SDK load; exactly one of the callbacks is called, on the main thread. */
    protected abstract fun requestAd(context: Context, onLoaded: (T) -> Unit, onFailed: (LoadAdError) -> Unit)

    /** The loaded ad, taken out of the unit (which goes back to NotLoaded), or null. */
    fun takeAd(): T? {
        val taken = ad ?: return null
        ad = null
        _statusFlow.value = AdStatus.NotLoaded
        return taken
    }

    /** The loaded ad, left in the unit, or null. */
    fun peekAd(): T? = ad

    /**
     * The show callbacks of a full-screen ad: onNextAction(true) follows the close,
     * onNextAction(false) a failed show.
     */
    protected fun fullScreenCallback(
        onAdShowed: () -> Unit,
        onAdClosed: () -> Unit,
        onAdFailedToShow: (AdError) -> Unit,
        onAdImpression: () -> Unit,
        onAdClicked: () -> Unit,
        onNextAction: (isSuccess: Boolean) -> Unit,
    ) = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() = onAdShowed()
        override fun onAdDismissedFullScreenContent() {
            onAdClosed()
            onNextAction(true)
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            onAdFailedToShow(adError)
            onNextAction(false)
        }

        // invoke() calls the parameter: a bare onAdImpression() here would call this override.
        override fun onAdImpression() = onAdImpression.invoke()
        override fun onAdClicked() = onAdClicked.invoke()
    }
}
