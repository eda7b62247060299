// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here: written from the app's calls only.
package com.google.android.gms.ads;

/** The media (image or video) of a native ad. */
public interface MediaContent {
}
