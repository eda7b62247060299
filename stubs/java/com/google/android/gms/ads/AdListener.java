// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here: written from the app's calls only.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdImpression() {
    }
}
