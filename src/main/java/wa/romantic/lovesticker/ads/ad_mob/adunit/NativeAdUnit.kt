/*
 * Loads one native ad for its unit id through an AdLoader, asking for portrait media when the unit
 * is full screen and for any aspect ratio otherwise.
 */
package wa.romantic.lovesticker.ads.ad_mob.adunit

import android.content.Context

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/** A full-screen unit asks for portrait media. */
class NativeAdUnit(id: String, name: String, private val isFullScreen: Boolean) : AdUnit<NativeAd>(id, name) {

    override fun requestAd(context: Context, onLoaded: (NativeAd) -> Unit, onFailed: (LoadAdError) -> Unit) {
        val options = NativeAdOptions.Builder()
            .setMediaAspectRatio(
                if (isFullScreen) NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT
                else NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY
            )
            .build()
        // Success arrives through forNativeAd and failure through the listener, which together
        // give requestAd's one-callback result; the loader is built for this single request.
        AdLoader.Builder(context, id)
            .forNativeAd { onLoaded(it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) = onFailed(adError)
            })
            .withNativeAdOptions(options)
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
