package wa.romantic.lovesticker.ad_mob

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.ads.ad_mob.adgroup.AppOpenAdGroup

/**
 * Top-level mutable flags, one shared copy for the whole process.
 */
var canShowAppOpen:Boolean = true

var isInterstitialAdOnScreen1: Boolean = false

// The JVM name differs from the flag's own setter, which has this name too.
@JvmName("changeInterstitialAdOnScreen1")
fun setInterstitialAdOnScreen1(onScreen: Boolean) {
    isInterstitialAdOnScreen1 = onScreen
}

/**
 * App-open ads when the app returns to the foreground: the process start that brings the first
 * screen up shows none. Nothing is shown while canShowAppOpen is false or an interstitial is on
 * screen; without a ready ad a load starts for the next return.
 */
object OpenApp : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private const val TAG = "OpenApp"

    private var appOpenAdGroup: AppOpenAdGroup? = null
    private var currentActivity: Activity? = null
    private var wentToBackground = false
    private var adShown = false

    /** True from the start of a show until its next action. */
    var isShowingAd = false
        private set

    fun initialize(app: Application) {
        // Registering twice would show two ads on one return.
        if (appOpenAdGroup != null) return
        val group = AppOpenAdGroup(arrayOf(Pair(app.getString(R.string.admob_app_Open_id), "app_open")), "app_open_group")
        appOpenAdGroup = group
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        group.loadAds(app)
    }

    /** Whether an app-open ad has already been shown in this process. */
    fun isAlready(): Boolean = adShown

    override fun onStart(owner: LifecycleOwner) {
        // The observer is added while the app is already started and gets that start first.
        if (!wentToBackground) return
        currentActivity?.let { showAdIfAvailable(it) {} }
    }

    override fun onStop(owner: LifecycleOwner) {
        wentToBackground = true
    }

    /** Shows a ready app-open ad over [activity]; [listener] hears when the screen can go on. */
    fun showAdIfAvailable(activity: Activity, listener: OnShowAdCompleteListener) {
        val group = appOpenAdGroup
        if (group == null || !canShowAppOpen || isInterstitialAdOnScreen1 || isShowingAd) {
            Log.d(TAG, "showAdIfAvailable: off (canShowAppOpen=$canShowAppOpen, interstitial on screen=$isInterstitialAdOnScreen1)")
            listener.onShowAdComplete()
            return
        }
        if (!group.isAdReady) {
            group.loadAds(activity)
            listener.onShowAdComplete()
            return
        }
        isShowingAd = true
        val dialog = ResumeLoadingDialog(activity)
        dialog.show()
        group.showAds(activity, onAdClosed = {}, onNextAction = {
            isShowingAd = false
            dialog.dismiss()
            listener.onShowAdComplete()
        }, onAdShowed = { adShown = true })
    }

    fun interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
