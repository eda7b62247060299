/*
 * Loads a standard-size banner for its unit id by building a fresh AdView and listening to it; the
 * loaded AdView itself becomes the unit's ad, which showBannerAd places in a container.
 */
package wa.romantic.lovesticker.ads.ad_mob.adunit

import android.content.Context

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/** Its ad is a banner AdView that has loaded, ready to be added to a container. */
class BannerAdUnit(id: String, name: String) : AdUnit<AdView>(id, name) {

    override fun requestAd(context: Context, onLoaded: (AdView) -> Unit, onFailed: (LoadAdError) -> Unit) {
        // A new view per request, so each load hands out its own AdView.
        val adView = AdView(context)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = id
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() = onLoaded(adView)
            override fun onAdFailedToLoad(adError: LoadAdError) = onFailed(adError)
        }
        adView.loadAd(AdRequest.Builder().build())
    }
}
