// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here: written from the app's calls only.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(int code, String message, String domain) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
