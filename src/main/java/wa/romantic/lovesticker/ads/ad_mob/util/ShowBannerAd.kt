/*
 * Watches a banner group's status together with a populated flag and updates a container from each
 * pair, in a coroutine tied to the lifecycle owner, so the watching stops when that owner is
 * destroyed.
 */
package wa.romantic.lovesticker.ads.ad_mob.util

import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.ads.AdView

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import wa.romantic.lovesticker.ads.ad_mob.adgroup.BannerAdGroup
import wa.romantic.lovesticker.ads.ad_mob.enums.AdStatus
import wa.romantic.lovesticker.util.beGone
import wa.romantic.lovesticker.util.beVisible

/**
 * Puts [group]'s loaded banner into [frAd] for as long as this activity or fragment lives, and
 * sets [bannerPopulate]; the caller sets it back to false to have the next banner shown. When the
 * group fails and nothing is populated, the container is hidden.
 */
fun LifecycleOwner.showBannerAd(
    group: BannerAdGroup,
    frAd: FrameLayout,
    bannerPopulate: MutableStateFlow<Boolean>,
) {
    lifecycleScope.launch {
        // A change in either flow yields a new pair, so clearing bannerPopulate while the group
        // stays Ready puts the next ready banner in at once.
        combine(group.statusFlow, bannerPopulate) { status, populated -> status to populated }
            .collect { (status, populated) ->
                when (status) {
                    AdStatus.Ready -> if (!populated) {
                        // With no banner returned, the container keeps what it shows until the
                        // next change.
                        val adView = group.getReadyAd(true) ?: return@collect
                        (frAd.getChildAt(0) as? AdView)?.destroy()
                        frAd.removeAllViews()
                        frAd.addView(adView)
                        frAd.beVisible()
                        // This write makes combine emit (Ready, true), which the check above
                        // skips.
                        bannerPopulate.value = true
                    }

                    AdStatus.Loading -> if (!populated) {
                        frAd.beVisible()
                    }

                    AdStatus.Failure -> if (!populated) {
                        frAd.beGone()
                    }

                    AdStatus.NotLoaded -> Unit
                }
            }
    }
}
