/*
 * Shows a native group's ads in a container. showNativeAd watches the group's status together with
 * a populated flag, in a coroutine tied to the lifecycle owner, and on Ready inflates the ad
 * layout, fills it through populateNativeAdView and swaps it into the container. The extension
 * overload passes its receiver as the owner and keeps the defaults for detaching, overriding and
 * layout direction. A placeholder layout may fill the container while loading, and after a failure
 * the container is hidden if nothing is shown.
 */
package wa.romantic.lovesticker.ads.ad_mob.util

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.ads.ad_mob.adgroup.NativeAdGroup
import wa.romantic.lovesticker.ads.ad_mob.enums.AdStatus
import wa.romantic.lovesticker.util.beGone
import wa.romantic.lovesticker.util.beVisible

/**
 * Puts [group]'s native ad into [adContainer], inflated from [nativeLayout], for as long as
 * [activityOrFragment] lives. While the group loads and nothing is populated, [metaLayout] (if
 * given) stands in; when it fails and nothing is populated, the container is hidden. A populated
 * ad sets [isPopulated]; the caller sets it back to false to have the next ad shown. With
 * [overrideShowUnless] a newly ready ad replaces the one shown even while [isPopulated] is true.
 * [detachAds] takes the ad out of the group (so the group can load another); without it the ad
 * stays in the group for other screens. [isArabic] lays the ad out right to left.
 */
fun showNativeAd(
    activityOrFragment: LifecycleOwner,
    group: NativeAdGroup,
    adContainer: FrameLayout,
    @LayoutRes nativeLayout: Int,
    isPopulated: MutableStateFlow<Boolean>,
    @LayoutRes metaLayout: Int? = null,
    detachAds: Boolean = true,
    overrideShowUnless: Boolean = true,
    isArabic: Boolean = false,
) {
    activityOrFragment.lifecycleScope.launch {
        // Local to this collection, so each call remembers only the ad it put in its own
        // container.
        var shownAd: NativeAd? = null
        combine(group.statusFlow, isPopulated) { status, populated -> status to populated }
            .collect { (status, populated) ->
                when (status) {
                    // With overrideShowUnless true the populated flag does not stop this branch,
                    // and the identity check below keeps one ad from being inflated twice. Trace
                    // with detachAds false: populating sets isPopulated true, combine emits
                    // (Ready, true), getReadyAd gives back the same ad, it equals shownAd, and the
                    // collection returns without touching the view.
                    AdStatus.Ready -> if (!populated || overrideShowUnless) {
                        val nativeAd = group.getReadyAd(detachAds)
                        // An ad left in the group is seen again on every change; it is shown once.
                        if (nativeAd == null || nativeAd === shownAd) return@collect
                        shownAd = nativeAd
                        // The layout's root must be a NativeAdView or the cast throws; inflating
                        // with attachToRoot false uses the container only for layout params, so
                        // the view is added after it is filled.
                        val adView = LayoutInflater.from(adContainer.context).inflate(nativeLayout, adContainer, false) as NativeAdView
                        if (isArabic) {
                            adView.layoutDirection = View.LAYOUT_DIRECTION_RTL
                        }
                        populateNativeAdView(nativeAd, adView)
                        // Any placeholder or earlier ad is removed only once the new view is
                        // filled.
                        adContainer.removeAllViews()
                        adContainer.addView(adView)
                        adContainer.beVisible()
                        isPopulated.value = true
                    }

                    AdStatus.Loading -> if (!populated) {
                        adContainer.beVisible()
                        if (metaLayout != null) {
                            adContainer.removeAllViews()
                            // The placeholder is attached directly, in place of whatever the
                            // container held.
                            LayoutInflater.from(adContainer.context).inflate(metaLayout, adContainer, true)
                        }
                    }

                    AdStatus.Failure -> if (!populated) {
                        adContainer.beGone()
                    }

                    AdStatus.NotLoaded -> Unit
                }
            }
    }
}

/** The same for the activity or fragment it is called on. */
fun LifecycleOwner.showNativeAd(
    nativeAdAllRequest: NativeAdGroup,
    frAd: FrameLayout,
    @LayoutRes nativeLayout: Int,
    bannerNativePopulate: MutableStateFlow<Boolean>,
    @LayoutRes nativeMetaOrLoadingLayout: Int,
) = showNativeAd(this, nativeAdAllRequest, frAd, nativeLayout, bannerNativePopulate, nativeMetaOrLoadingLayout)

/** Fills the layout's ad_* views that exist; assets the ad lacks hide their view. */
private fun populateNativeAdView(nativeAd: NativeAd, view: NativeAdView) {
    val headlineView = view.findViewById<TextView>(R.id.ad_headline)
    val bodyView = view.findViewById<TextView>(R.id.ad_body)
    val callToActionView = view.findViewById<TextView>(R.id.ad_call_to_action)
    val iconView = view.findViewById<ImageView>(R.id.ad_app_icon)
    val mediaView = view.findViewById<MediaView>(R.id.ad_media)

    headlineView?.text = nativeAd.headline
    bodyView?.text = nativeAd.body
    if (nativeAd.body == null) bodyView?.beGone()
    callToActionView?.text = nativeAd.callToAction
    if (nativeAd.callToAction == null) callToActionView?.beGone()
    iconView?.setImageDrawable(nativeAd.icon?.drawable)
    if (nativeAd.icon == null) iconView?.beGone()
    mediaView?.mediaContent = nativeAd.mediaContent

    // Registering each view tells the NativeAdView which child shows which asset; setNativeAd
    // comes after the views are set.
    view.headlineView = headlineView
    view.bodyView = bodyView
    view.callToActionView = callToActionView
    view.iconView = iconView
    view.mediaView = mediaView
    view.setNativeAd(nativeAd)
}
