/*
 * Shows one AdMob medium-rectangle ad in a FrameLayout behind a shimmer placeholder, and keeps the
 * ad transparent until it loads or records an impression. loadWithShimmer clears the flags,
 * destroys any earlier AdView, adds a new centered 300x250 dp AdView, starts the load and posts an
 * 8-second timeout. The listener, doInstantSwap and the timeout share the hasLoaded, hasFailed and
 * swapDone flags, which decide the outcome. The first successful swap wins. resume, pause and
 * destroy act on the current AdView.
 */
package wa.romantic.lovesticker.ad_mob

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class MrecAdLoader(
    private val activity: Activity,
    private val adUnitId: String,
    private val logTag: String = "ADMOB_MREC"
) {

    private var adView: AdView? = null
    private val handler = Handler(Looper.getMainLooper())

    private var hasLoaded = false
    private var hasFailed = false
    private var swapDone = false

    /**
     * Truncates toward zero after scaling by screen density, so 300 at density 2.0 gives 600 px
     * and 250 at 2.625 gives 656.
     */
    private fun Int.dp(): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            activity.resources.displayMetrics
        ).toInt()

    /**
     * container: FrameLayout bạn add AdView vào
     * shimmerView: shimmer đang hiển thị trong cùng container (hoặc ở ngoài)
     * rootToHideOnFail: view cha nếu bạn muốn ẩn khi fail, null nếu không cần
     */
    fun loadWithShimmer(
        container: FrameLayout,
        shimmerView: View,
        rootToHideOnFail: View? = null
    ) {
        Log.e(logTag, "====================")
        Log.e(logTag, "loadWithShimmer() start")

        // The pending timeout from a previous call must be cancelled first, or it could hide this
        // new area.
        resetState()

        // show ngay để thấy shimmer
        rootToHideOnFail?.visibility = View.VISIBLE
        container.visibility = View.VISIBLE
        shimmerView.visibility = View.VISIBLE
        shimmerView.bringToFront()

        // destroy cũ
        detachAndDestroyOldAd()

        // tạo ad mới
        adView = AdView(activity).apply {
            setAdSize(AdSize.MEDIUM_RECTANGLE)
            this.adUnitId = this@MrecAdLoader.adUnitId

            // ✅ không để ad bị gone
            visibility = View.VISIBLE
            // ✅ nhưng che lại cho tới khi show
            alpha = 0f

            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    hasLoaded = true
                    Log.e(logTag, "✅ onAdLoaded -> INSTANT SHOW")

                    // SHOW NGAY khi loaded
                    doInstantSwap(container, shimmerView, rootToHideOnFail, reason = "loaded")
                }

                // Swapping here as well is harmless, because doInstantSwap returns early once
                // swapDone is set.
                override fun onAdImpression() {
                    // ✅ bảo hiểm: nếu loaded callback bị trễ/không gọi
                    Log.e(logTag, "👀 onAdImpression")
                    doInstantSwap(container, shimmerView, rootToHideOnFail, reason = "impression")
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    hasFailed = true
                    Log.e(logTag, "❌ onAdFailedToLoad: ${adError.message}")

                    // After this, doInstantSwap refuses to show the ad because hasFailed is true.
                    shimmerView.visibility = View.GONE
                    rootToHideOnFail?.visibility = View.GONE
                    container.visibility = View.GONE
                }
            }
        }

        // add vào container
        val lp = FrameLayout.LayoutParams(300.dp(), 250.dp()).apply {
            gravity = Gravity.CENTER
        }
        container.addView(adView, lp)

        // load
        Log.e(logTag, "➡️ calling loadAd()")
        adView!!.loadAd(AdRequest.Builder().build())

        // timeout: nếu 8s không show được ad thì tắt shimmer
        handler.postDelayed({
            // The timeout acts only if nothing has happened yet; a load at 3 s sets hasLoaded, so
            // the check at 8 s does nothing.
            if (!hasLoaded && !hasFailed && !swapDone) {
                Log.e(logTag, "⏳ TIMEOUT: no ad -> hide area")
                shimmerView.visibility = View.GONE
                rootToHideOnFail?.visibility = View.GONE
                container.visibility = View.GONE
            }
        }, 8000)
    }

    private fun doInstantSwap(
        container: FrameLayout,
        shimmerView: View,
        rootToHideOnFail: View?,
        reason: String
    ) {
        // Whichever of loaded or impression arrives first performs the swap, and later calls
        // return here.
        if (swapDone) return
        if (hasFailed) return

        // adView is null after destroy(), so a late callback then swaps nothing.
        val view = adView ?: return
        swapDone = true

        Log.e(logTag, "✅ SWAP shimmer->ad (reason=$reason)")

        // ẩn shimmer
        shimmerView.visibility = View.GONE

        // show ad ngay
        view.alpha = 1f
        // Undoes a timeout that already hid the area; a load at 9 s makes the container visible
        // again after the hide at 8 s.
        container.visibility = View.VISIBLE
        rootToHideOnFail?.visibility = View.VISIBLE
    }

    private fun detachAndDestroyOldAd() {
        // The handler belongs to this instance, so clearing every message removes only its own
        // timeout.
        handler.removeCallbacksAndMessages(null)

        // Each step is wrapped on its own, so a failed removal still lets destroy run, and the
        // reference is cleared either way.
        adView?.let { old ->
            try { (old.parent as? ViewGroup)?.removeView(old) } catch (_: Exception) {}
            try { old.destroy() } catch (_: Exception) {}
        }
        adView = null
    }

    private fun resetState() {
        handler.removeCallbacksAndMessages(null)
        swapDone = false
        hasLoaded = false
        hasFailed = false
    }

    fun resume() = adView?.resume()
    fun pause() = adView?.pause()

    /**
     * Destroys the AdView and cancels the timeout, then clears the flags so a later
     * loadWithShimmer starts fresh.
     */
    fun destroy() {
        Log.e(logTag, "destroy()")
        detachAndDestroyOldAd()
        resetState()
    }
}
