// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here: written from the app's calls only.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    private AdSize() {
    }
}
