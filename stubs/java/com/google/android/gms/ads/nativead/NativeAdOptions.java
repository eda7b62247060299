// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here: written from the app's calls only.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    public static final int NATIVE_MEDIA_ASPECT_RATIO_ANY = 1;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT = 3;

    private NativeAdOptions() {
    }

    public static final class Builder {
        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            // The ratio is dropped here, unlike the SDK.
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
