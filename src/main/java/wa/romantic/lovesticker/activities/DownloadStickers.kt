/*
 * Makes sure every image of a sticker pack exists under the app's stickers_asset/<identifier>
 * folder, then returns RESULT_OK to the caller. onCreate loads the rewarded ad, binds the views
 * and then calls downloadAllStickersHere, so the lateinit views are set before they are used. If
 * any file is missing, a coroutine on IO downloads it while a status TextView changes and two
 * native ad containers slide past as pages. Afterwards the screen either shows a toast and
 * finishes without a result, or shows one ad and finishes with RESULT_OK. The rewarded ad is tried
 * first and the interstitial second. The scroll handler, runnable and animator are shared between
 * startAutoScroll and onDestroy.
 */
package wa.romantic.lovesticker.activities

import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.ads.control.ads.VioAdmob
import com.ads.control.ads.VioAdmobCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import wa.romantic.lovesticker.BaseClass
import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.ad_mob.AdsProvider
import wa.romantic.lovesticker.ad_mob.setInterstitialAdOnScreen1
import wa.romantic.lovesticker.ads.ad_mob.enums.AdStatus
import wa.romantic.lovesticker.ads.ad_mob.util.LoadAdsDialog
import wa.romantic.lovesticker.ads.ad_mob.util.showNativeAd
import wa.romantic.lovesticker.databinding.ActivityDownloadProgressBinding
import wa.romantic.lovesticker.dialog.WaitingDialogad
import wa.romantic.lovesticker.model.StickerPack
import wa.romantic.lovesticker.util.generateFileName
import wa.romantic.lovesticker.util.saveAndCompressImageFromUrl

class DownloadStickers : BaseClass() {
    /**
     * The binding is used only to size the two ad containers; the other views are looked up by id
     * in initViews.
     */
    lateinit var binding: ActivityDownloadProgressBinding
    // For auto scrolling
    var scrollHandler: Handler? = null
    /**
     * Built in startAutoScroll once the scroll view has been laid out, and set back to null in
     * onDestroy.
     */
    private var scrollRunnable: Runnable? = null
    /**
     * At most one scroll animation runs at a time, because each tick cancels the previous animator
     * before starting a new one.
     */
    var scrollAnimator: ValueAnimator? = null
    private lateinit var flNative1: FrameLayout
    private lateinit var flNative2: FrameLayout
    var mInterstitialAd: ApInterstitialAd? = null

    private lateinit var stickerPack: StickerPack
    lateinit var progressText: TextView
    lateinit var pageText: TextView
    lateinit var horizontalScroll: HorizontalScrollView
    /**
     * The remote flags native_dialog, nativeFullScreenBack and InterAdToWA are read by name as
     * booleans. Each one also needs MyApplication.canRequest before it lets an ad step happen.
     */
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Asks for dark status bar icons. API 30 and later use the insets controller; older
        // versions use the deprecated visibility flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
        // The load starts here so the ad has the whole download time to reach AdStatus.Ready,
        // which is checked after the files are complete.
        AdsProvider.rewardedAd.loadAds(this)
        hideNavigationBar()
        // A missing extra falls back to StickerPack() instead of failing here.
        stickerPack = intent.getParcelableExtra("stickerPack") ?: StickerPack()
        // Must run before downloadAllStickersHere, which reads flNative1, flNative2, pageText and
        // horizontalScroll; reading a lateinit field before it is set throws.
        initViews()
        // Each container is made exactly one screen wide. If they sit side by side on a 1080 px
        // screen, the scroll child is 2160 px wide, and startAutoScroll's page size of 2160 / 2 =
        // 1080 lines up with one container.
        val screenWidth = resources.displayMetrics.widthPixels
        binding.flAdContainer.layoutParams = binding.flAdContainer.layoutParams.apply {
            width = screenWidth
        }
        binding.flAdContainer2.layoutParams = binding.flAdContainer2.layoutParams.apply {
            width = screenWidth
        }
        downloadAllStickersHere()
    }

    private fun initViews() {
        progressText = findViewById<TextView>(R.id.progressText)
        flNative1 = findViewById<FrameLayout>(R.id.flAdContainer)
        flNative2 = findViewById<FrameLayout>(R.id.flAdContainer2)
        pageText = findViewById<TextView>(R.id.pageIndicator)
        horizontalScroll = findViewById<HorizontalScrollView>(R.id.horizatalScroll)
    }

    /**
     * Checks for the pack's files and returns at once if all are present. Otherwise it starts the
     * ads and auto-scroll, downloads what is missing, and picks how to finish.
     */
    private fun downloadAllStickersHere() {

        // 1. Tray check
        val trayFileName = generateFileName(stickerPack.trayImageFile)
        // One folder per pack identifier. mkdirs creates any missing parents, so the image files
        // can be written into it later.
        val trayDisplayDirectory = File(filesDir, "stickers_asset/${stickerPack.identifier}/")
        if (!trayDisplayDirectory.exists()) {
            trayDisplayDirectory.mkdirs()
        }
        val trayFile = File(trayDisplayDirectory, trayFileName)
        // The pack counts as complete only when the tray image and every sticker file exist under
        // the pack's directory; one missing file sends the pack through the download flow. The
        // same check after the downloads tells whether they all succeeded.
        fun allFilesExist() = trayFile.exists() && stickerPack.stickers.all { sticker ->
            val stickerFile = File(trayDisplayDirectory, generateFileName(sticker.imageFile))
            stickerFile.exists()
        }
        if (allFilesExist()) {
            Log.e("TAG", "DownloadProgress: All files already exist → return OK11")
            setResult(RESULT_OK)
            finish()
            return
        }

        // The two dialog ads are loaded only when the flag allows it, but showNativeAd below is
        // called for both containers either way.
        if(remoteConfig["native_dialog"].asBoolean() && MyApplication.canRequest){
            AdsProvider.nativeDialog.loadAds(this)
            AdsProvider.nativeDialog1.loadAds(this)
        }

        // One flag per container, handed to showNativeAd together with that container.
        val isNativeDialog1LoadedOnScreen = MutableStateFlow(false)
        val isNativeDialog2LoadedOnScreen = MutableStateFlow(false)

        showNativeAd(
            AdsProvider.nativeDialog,
            flNative1,
            R.layout.custom_admob_native_layout_1_new,
            isNativeDialog1LoadedOnScreen,
            R.layout.custom_admob_native_layout_1_new
        )
        showNativeAd(
            AdsProvider.nativeDialog1,
            flNative2,
            R.layout.custom_admob_native_layout_1_new,
            isNativeDialog2LoadedOnScreen,
            R.layout.custom_admob_native_layout_1_new
        )
        // Two pages, one for each ad container.
        startAutoScroll(2)
        // The whole sequence runs on IO, bound to this screen so it stops when the screen is
        // destroyed; every TextView update switches to Main because views may only be touched on
        // the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // The tray image is fetched only when it is missing, before any status text is shown.
            if (!trayFile.exists()) {
                trayFile.saveAndCompressImageFromUrl(this@DownloadStickers, stickerPack.trayImageFile)
            }
            // An exception here ends the remaining downloads and falls through to the check below.
            try {
                withContext(Dispatchers.Main) { progressText.text = "Please wait…" }
                // The four fixed 1500 ms pauses add 6 seconds before the first sticker is checked.
                delay(1500)
                withContext(Dispatchers.Main) { progressText.text = "Optimizing stickers data..." }
                delay(1500)
                withContext(Dispatchers.Main) { progressText.text = "Fetching stickers data…" }
                delay(1500)
                withContext(Dispatchers.Main) { progressText.text = "Almost complete…" }
                delay(1500)
                // Counts every sticker, including ones already on disk, so the text always ends at
                // the full count. With 30 stickers where the first two exist, the third pass shows
                // "Downloading sticker 3 of 30".
                var index = 0
                for (sticker in stickerPack.stickers) {
                    val stickerFileName = generateFileName(sticker.imageFile)
                    val stickerFile = File(trayDisplayDirectory, stickerFileName)

                    if (!stickerFile.exists()) {
                        withContext(Dispatchers.IO) {
                            stickerFile.saveAndCompressImageFromUrl(
                                this@DownloadStickers,sticker.imageFile
                            )
                        }
                    }
                    index++

                    withContext(Dispatchers.Main) {
                        progressText.text =
                            "Downloading sticker $index of ${stickerPack.stickers.size}"
                    }
                }
            } catch (e: Exception) {
                // Only the message is logged; whether the pack is usable is decided by
                // allFilesExist just below.
                Log.e("DownloadError", "Error downloading stickers: ${e.message}")
            }
            withContext(Dispatchers.Main) {
                // A tray or sticker that is still missing failed to download: the pack is not
                // reported as ready, so WhatsApp is not asked to add it.
                if (!allFilesExist()) {
                    Toast.makeText(this@DownloadStickers, "Download failed!", Toast.LENGTH_SHORT).show()
                    finish()
                    return@withContext
                }
                // Started here so the full-screen ad can load while the rest of this flow runs.
                if (remoteConfig["nativeFullScreenBack"].asBoolean() && MyApplication.canRequest) {
                    AdsProvider.nativeFullScreenBack.loadAds(this@DownloadStickers)
                }
                LoadAdsDialog.showLoadAdsDialog(this@DownloadStickers)
                LoadAdsDialog.dismissLoadAdsDialog()
                Log.e("TAG", "DownloadProgress:" + AdsProvider.rewardedAd.status)
                // A ready rewarded ad takes priority. Its first callback sets RESULT_OK and
                // finishes, so the result depends on that callback being invoked.
                if (AdsProvider.rewardedAd.status == AdStatus.Ready) {
                    Log.e("TAG", "DownloadProgress:" + AdsProvider.rewardedAd.status)
                    AdsProvider.rewardedAd.showAd(
                        this@DownloadStickers, {
                            Log.e("TAG", "DownloadProgress: All files already exist → return OK")
                            setResult(RESULT_OK)
                            finish()

                        },
                        {

                        })
                } else {
                    Log.e("TAG", "DownloadProgress:ShowInterAd")
                    Log.e(
                        "TAG",
                        "DownloadProgress:ShowInterAd" + remoteConfig["InterAdToWA"].asBoolean()
                    )
                    Log.e("TAG", "DownloadProgress:ShowInterAd" + MyApplication.canRequest)
                    // The interstitial is tried only when the remote flag and canRequest both
                    // allow it.
                    if (remoteConfig["InterAdToWA"].asBoolean() && MyApplication.canRequest) {
                        // Showing a dialog for an activity that is finishing or destroyed can
                        // throw a BadTokenException, so the waiting dialog is skipped then.
                        if (!isFinishing && !isDestroyed) {
                            WaitingDialogad.showDialog(this@DownloadStickers)
                        }
                        Log.e("TAG", "DownloadProgress:ShowInterAd111")
                        VioAdmob.getInstance().getInterstitialAds(this@DownloadStickers,
                            getString(R.string.Add_WA_Inter),
                            object : VioAdmobCallback() {
                                override fun onInterstitialLoad(interstitialAd: ApInterstitialAd?) {
                                    super.onInterstitialLoad(interstitialAd)
                                    Log.e("TAG", "DownloadProgress:loaded")
                                    // The loaded ad is shown at once. onNextAction closes the
                                    // waiting dialog and returns RESULT_OK.
                                    VioAdmob.getInstance().forceShowInterstitial(
                                        this@DownloadStickers,
                                        interstitialAd,
                                        object : VioAdmobCallback() {
                                            override fun onNextAction() {
                                                super.onNextAction()
                                                if (!isFinishing && !isDestroyed) {
                                                    WaitingDialogad.dismissDialog(this@DownloadStickers)
                                                    setResult(RESULT_OK)
                                                    finish()
                                                }
                                            }

                                            override fun onInterstitialShow() {
                                                super.onInterstitialShow()
                                                // The flag is true from the moment the interstitial
                                                // shows until it is closed.
                                                setInterstitialAdOnScreen1(true)
                                            }

                                            override fun onAdClosed() {
                                                super.onAdClosed()
                                                setInterstitialAdOnScreen1(false)
                                            }
                                        },
                                        false
                                    )
                                }

                                // A failed load still returns RESULT_OK, because every file is
                                // already on disk at this point.
                                override fun onAdFailedToLoad(adError: ApAdError?) {
                                    super.onAdFailedToLoad(adError)
                                    if (!isFinishing && !isDestroyed) {
                                        Log.e("TAG", "DownloadProgress:Failed")
                                        WaitingDialogad.dismissDialog(this@DownloadStickers)
                                        setResult(RESULT_OK)
                                        finish()
                                    }
                                }
                            })
                        Log.d("TAG", "DownloadProgress: inter loaded=${mInterstitialAd}")
                    } else {
                        // If the rewarded ad is not ready and the interstitial is not allowed, the
                        // pack is reported ready at once.
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Scrolls the HorizontalScrollView one page every 5 seconds and updates the "AD(n/total)"
     * label. It wraps from the last page back to the first.
     */
    private fun startAutoScroll(totalPages: Int) {
        var currentPage = 0
        pageText.text = "AD(1/${totalPages})"
        scrollHandler = Handler(Looper.getMainLooper())
        // Posting to the view delays setup until after the scroll view has been laid out, when its
        // child has a width to measure.
        horizontalScroll.post {
            scrollRunnable = object : Runnable {
                override fun run() {
                    // If there is no child yet, it tries again in 2 seconds without changing the
                    // page.
                    val pageWidth = horizontalScroll.getChildAt(0)?.width ?: run {
                        scrollHandler?.postDelayed(this, 2000)
                        return
                    }
                    // With a 2160 px child and 2 pages, pageSize is 1080. From page 0, nextPage is
                    // 1 and targetX is 1080; the next tick gives (1 + 1) % 2 = 0 and scrolls back
                    // to 0.
                    val pageSize = pageWidth / totalPages
                    val nextPage = (currentPage + 1) % totalPages
                    val targetX = nextPage * pageSize

                    val startX = horizontalScroll.scrollX

                    // Cancelling stops an older animation from fighting the new one over scrollX.
                    scrollAnimator?.cancel()
                    scrollAnimator = ValueAnimator.ofInt(startX, targetX).apply {
                        duration = 1200 // smooth speed (1.2 sec)
                        addUpdateListener { animation ->
                            val x = animation.animatedValue as Int
                            horizontalScroll.scrollTo(x, 0)
                        }
                        start()
                    }

                    currentPage = nextPage
                    pageText.text = "AD(${currentPage + 1}/${totalPages})"
                    // Reschedules itself. The 1.2 second animation ends well before the next 5
                    // second tick.
                    scrollHandler?.postDelayed(this, 5000)
                }
            }
            // The first slide happens 5 seconds after layout, so the first page stays visible as
            // long as the later ones.
            scrollHandler?.postDelayed(scrollRunnable!!, 5000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback on this handler, so the scroll runnable
        // stops touching views once the screen is gone.
        scrollHandler?.removeCallbacksAndMessages(null)
        scrollRunnable = null
    }
}
