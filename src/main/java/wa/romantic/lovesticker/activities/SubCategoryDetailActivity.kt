/*
 * Shows one sticker pack taken from the launching Intent (tray image, name, publisher, count and a
 * three-column sticker grid) and lets the user add it to WhatsApp or save its images to shared
 * storage. Adding first asks WhitelistCheck whether the pack is already enabled. If it is not, the
 * enable-pack intent is sent directly when all files are in the app's asset folder; otherwise a
 * download screen runs first, and its OK result sends the same intent. Saving streams each sticker
 * URL into the public Pictures folder on an IO coroutine, optionally behind a rewarded ad. Ad
 * loading follows remote config flags, most of them also requiring MyApplication.canRequest.
 */
package wa.romantic.lovesticker.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ads.control.admob.AdsConsentManager
import com.ads.control.admob.AppOpenManager
import com.ads.control.ads.VioAdmob
import com.ads.control.ads.VioAdmobCallback
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.helper.banner.BannerAdConfig
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerAdParam
import com.bumptech.glide.Glide
import com.google.firebase.remoteconfig.get
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import wa.romantic.lovesticker.BaseClass
import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.ad_mob.AdsProvider
import wa.romantic.lovesticker.ad_mob.setInterstitialAdOnScreen1
import wa.romantic.lovesticker.adapter.StickerAdapter
import wa.romantic.lovesticker.ads.ad_mob.util.showBannerAd
import wa.romantic.lovesticker.ads.ad_mob.util.showNativeAd
import wa.romantic.lovesticker.databinding.ActivitySubCategoryDetailBinding
import wa.romantic.lovesticker.dialog.DownloadStickers1
import wa.romantic.lovesticker.dialog.WaitingDialogad
import wa.romantic.lovesticker.interfaces.OnStickerClickListener
import wa.romantic.lovesticker.model.Sticker
import wa.romantic.lovesticker.model.StickerPack
import wa.romantic.lovesticker.util.WhitelistCheck
import wa.romantic.lovesticker.util.beGone
import wa.romantic.lovesticker.util.changeStatusBarColor
import wa.romantic.lovesticker.util.generateFileName
import wa.romantic.lovesticker.util.getBaseConfig
import wa.romantic.lovesticker.util.isNetworkAvailable
import wa.romantic.lovesticker.views.GridSpacingItemDecoration

/**
 * Receives sticker taps from StickerAdapter through OnStickerClickListener and opens the
 * single-sticker screen for them.
 */
class SubCategoryDetailActivity : BaseClass(), OnStickerClickListener {
    private val remoteConfig = getRemoteConfig()
    private lateinit var stickerAdapter: StickerAdapter
    private lateinit var binding: ActivitySubCategoryDetailBinding
    private lateinit var stickerPackName: String
    /**
     * Result launchers are lateinit and assigned in registerActivityResultLaunchers, which
     * onCreate calls before any click handler that launches them can run.
     */
    private lateinit var addStickerPackLauncher: ActivityResultLauncher<Intent>
    /**
     * Passed to showNativeAd and reset to false before each native load so the ad slot can be
     * filled again.
     */
    private val nativeAdPopulated = MutableStateFlow(false)
    lateinit var stickerPack: StickerPack
    private lateinit var downloadActivityLauncher: ActivityResultLauncher<Intent>
    /**
     * Interstitials stay null when their remote config flag is off or requests are not allowed;
     * onBackPressed checks interBack for null before showing it.
     */
    var interAddToWA: ApInterstitialAd? = null
    var interDownLoad: ApInterstitialAd? = null
    var interBack: ApInterstitialAd? = null
    val bannerPopulatedFlow = MutableStateFlow(false)

    lateinit var addStickerPackLauncherAlready: ActivityResultLauncher<Intent>


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val selectedLanguage = this.getBaseConfig().selectedLanguage
        // The locale is applied before the layout is inflated so the view's strings resolve in the
        // chosen language; a null selectedLanguage throws here.
        setLocale(selectedLanguage!!)
        hideNavigationBar()
        binding = ActivitySubCategoryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets so content is not drawn under the status or
        // navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        Log.e("TAG****", "onCreate: " + intent.getStringExtra("stickerPackName1"))
        Log.e("TAG****", "onCreate: " + intent.getStringExtra("stickerPackName2"))
        Log.e("TAG****", "onCreate3: " + intent.getStringExtra("stickerPackName"))
        changeStatusBarColor(this, R.color.white, true)
        // registerForActivityResult must be called before the activity is started, so this stays
        // early in onCreate.
        registerActivityResultLaunchers()
        // The banner is loaded and then bound to frAds; bannerPopulatedFlow tracks whether it has
        // been filled.
        if (remoteConfig.get("bannerDetail").asBoolean() && MyApplication.canRequest) {
            AdsProvider.bannerSplash.loadAds(this)

            showBannerAd(
                AdsProvider.bannerSplash,
                binding.frAds,
                bannerPopulatedFlow
            )
        }
        if (remoteConfig.get("nativeStickerDetail").asBoolean() && MyApplication.canRequest) {
            loadNativeStickerDetail()
            showNativeStickerDetail()
        }
        if (remoteConfig.get("nativeSucess").asBoolean() && MyApplication.canRequest) {
            loadnativeDeatilSucess()

        }

        // A missing extra falls back to an empty StickerPack, so the count label reads "0
        // Stickers" and the grid is empty.
        stickerPack = intent.getParcelableExtra("stickerPack") ?: StickerPack()
        // toString on a missing extra yields the text "null", which is then shown as the title.
        stickerPackName = intent.getStringExtra("stickerPackName").toString()
        binding.packName.text = stickerPackName
        binding.title.text = stickerPackName
        binding.author.text = stickerPack.publisher
        binding.packSize.text = "${stickerPack.stickers.size} Stickers"

        // These three calls read stickerPack and so must run after it is assigned above.
        setData()
        setRecycleViewData()
        handleClicks()
        if (remoteConfig.get("InterAdToWA").asBoolean() && MyApplication.canRequest) {
            interAddToWA = VioAdmob.getInstance()
                .getInterstitialAds(this, getString(R.string.Add_WA_Inter))
        }
        if (remoteConfig.get("interDownLoad").asBoolean() && MyApplication.canRequest) {
            interDownLoad = VioAdmob.getInstance()
                .getInterstitialAds(this, getString(R.string.Add_WA_Inter))
        }

        if (remoteConfig.get("interDetailBack").asBoolean() && MyApplication.canRequest) {
            interBack = VioAdmob.getInstance()
                .getInterstitialAds(this, getString(R.string.Back_Press_Interstitial))
        }

        // One network connection per sticker is opened here, so the work runs on Dispatchers.IO
        // inside lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val totalSize = getStickerImagesTotalSize(stickerPack)
            val readableSize = formatSize(totalSize)
        }

        binding.btnDownload.setOnClickListener {
            // With rewardedDownload on, the rewarded ad is requested first and the download starts
            // only from the watch-ad dialog. With it off, the download starts at once; this flag
            // is not combined with canRequest.
            if (remoteConfig.get("rewardedDownload").asBoolean()) {
                AdsProvider.rewardedAdDownLoad.loadAds(this)
            showWatchAdDialog()
        } else {
            startDownloadProcess1()
        }}
    }

    private fun loadnativeDeatilSucess() {
        AdsProvider.nativeSubDetaill.loadAds(this)
    }

    private fun registerActivityResultLaunchers() {
        // Shows a success toast only on RESULT_OK; any other result is silent.
        addStickerPackLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    Toast.makeText(this, "Sticker pack added successfully", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        // Used when the pack's files are already on disk; unlike the launcher above, it also
        // toasts on a non-OK result.
        addStickerPackLauncherAlready =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    Toast.makeText(this, "Sticker pack added successfully", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    Toast.makeText(this, "Failed to add sticker pack", Toast.LENGTH_SHORT).show()

                }
            }
        // Chains the download screen to the enable step: only a RESULT_OK from DownloadStickers
        // leads to launchWhatsAppIntent.
        downloadActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    launchWhatsAppIntent()
                } else {
                    Log.e("TAG", "Download canceled/failed -> resultCode=${result.resultCode}")
                }
            }
    }

    private fun launchWhatsAppIntent() {
        // The download result can arrive after the user has left, so a finishing or destroyed
        // activity skips the launch and only logs.
        if (!isFinishing && !isDestroyed) {
            val intent = Intent().apply {
                action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
                // The receiving app reads the pack id, content provider authority and name from
                // these extras to query the pack.
                putExtra("sticker_pack_id", stickerPack.identifier.toString())
                putExtra("sticker_pack_authority", "wa.romantic.lovesticker.StickerContentProvider")
                putExtra("sticker_pack_name", stickerPack.name)
            }
            try {
                addStickerPackLauncher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    this,
                    "No se añadió el paquete de stickers. Si deseas añadirlo, instala o actualiza WhatsApp.",
                    Toast.LENGTH_LONG
                ).show()
            } catch (e: Exception) {
                Log.e("TAG", "Error launching WhatsApp intent: ${e.message}")
                Toast.makeText(
                    this,
                    "Error al añadir stickers. Por favor, intenta de nuevo.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Log.e("TAG", "Activity is finishing or destroyed, cannot launch intent")
        }
    }

    /**
     * Picks the largest unit the size reaches, e.g. 1536 gives "1.50 KB", 3145728 gives "3.00 MB"
     * and 500 gives "500 Bytes". String.format uses the default locale, so the decimal separator
     * may be a comma.
     */
    private fun formatSize(size: Long): String {
        return when {
            size >= 1024 * 1024 * 1024 -> String.format("%.2f GB", size / (1024f * 1024f * 1024f))
            size >= 1024 * 1024 -> String.format("%.2f MB", size / (1024f * 1024f))
            size >= 1024 -> String.format("%.2f KB", size / 1024f)
            else -> "$size Bytes"
        }
    }

    private fun handleClicks() {
        binding.btnAddToWhatsapp.setOnClickListener {
            // The whitelist check runs on Dispatchers.Default, and the result is handled in a Main
            // coroutine because it shows toasts and launches activities.
            CoroutineScope(Dispatchers.Default).launch {
                val isAdded = WhitelistCheck.isWhitelisted(this@SubCategoryDetailActivity, stickerPack.identifier)
                CoroutineScope(Dispatchers.Main).launch {
                    if (!isAdded) {
                        // Files already in the local asset folder skip the download screen and go
                        // straight to the enable intent.
                        if (isPackFullyDownloaded(stickerPack)) {
                            Log.e("TAG", "Pack already downloaded → direct add to WhatsApp")

                            val intent = Intent().apply {
                                action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
                                putExtra("sticker_pack_id", stickerPack.identifier.toString())
                                putExtra("sticker_pack_authority", "wa.romantic.lovesticker.StickerContentProvider")
                                putExtra("sticker_pack_name", stickerPack.name)
                            }

                            try {
                                addStickerPackLauncherAlready.launch(intent)
                            } catch (e: Exception) {
                                Log.e("TAG", "Already-download intent error: ${e.message}")
                            }

                        } else {
                            // The whole pack is passed as a Parcelable; when the download screen
                            // returns OK, downloadActivityLauncher sends the enable intent.
                            val intent = Intent(this@SubCategoryDetailActivity, DownloadStickers::class.java).apply {
                                putExtra("stickerPack", stickerPack)
                            }
                            try {
                                downloadActivityLauncher.launch(intent)
                            } catch (e: Exception) {
                                Log.e("TAG", "Download activity launch error: ${e.message}")
                            }
                        }
                    } else {
                        Toast.makeText(this@SubCategoryDetailActivity, "This Pack is already added", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        binding.openDrawerIcon.setOnClickListener {
            // Routes the toolbar icon through onBackPressed so it gets the same back interstitial
            // as the system back key.
            onBackPressed()
        }
    }

    // True when the tray image and every sticker file exist in the pack's local asset folder.
    private fun isPackFullyDownloaded(pack: StickerPack): Boolean {
        // Checks stop at the first missing file. With an empty sticker list, the result depends
        // only on the directory and the tray image.
        val dir = File(filesDir, "stickers_asset/${pack.identifier}/")
        if (!dir.exists()) return false

        val trayFile = File(dir, generateFileName(pack.trayImageFile))
        if (!trayFile.exists()) return false

        for (sticker in pack.stickers) {
            val file = File(dir, generateFileName(sticker.imageFile))
            if (!file.exists()) return false
        }
        return true
    }

    private fun setRecycleViewData() {
        // The span count of 3 here and in the decoration below must match, or the spacing will not
        // line up with the columns.
        binding.stickerList.layoutManager = GridLayoutManager(this, 3)
        val stickerList = stickerPack.stickers
        stickerAdapter = StickerAdapter(stickerList,this)
        val padding: Int =
            resources.getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding)
        val itemDecoration = GridSpacingItemDecoration(3, padding, true)
        binding.stickerList.addItemDecoration(itemDecoration)

        binding.stickerList.adapter = stickerAdapter
    }

    private fun setData() {
        // Glide loads trayImageFile into trayImage asynchronously and ties the request to this
        // activity's lifecycle.
        val requestBuilder = Glide.with(this).load(stickerPack.trayImageFile)
        requestBuilder.into(binding.trayImage)

    }

    override fun onStickerClick(currentSticker: Sticker) {
        if (remoteConfig.get("InterAdToWA").asBoolean() && MyApplication.canRequest) {
            // With the flag on, navigation happens only in onNextAction, after the interstitial
            // flow ends. The screen flag is set true while the ad shows and false when it closes.
            VioAdmob.getInstance().forceShowInterstitial(
                this,
                interAddToWA,
                object : VioAdmobCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        val intent = Intent(
                            this@SubCategoryDetailActivity,
                            SingleStickerActivity::class.java
                        )
                        // SingleStickerActivity receives the tapped sticker's image path and the
                        // whole pack so it can show the sticker in its pack.
                        intent.putExtra("currentStickerUrl", currentSticker.imageFile)
                        intent.putExtra("stickerPack", stickerPack)
                        startActivity(intent)
                    }
                    override fun onInterstitialShow() {
                        super.onInterstitialShow()
                        setInterstitialAdOnScreen1(true)
                    }
                    override fun onAdClosed() {
                        super.onAdClosed()
                        setInterstitialAdOnScreen1(false)
                    }
                }
            )
        } else {
            val intent = Intent(this, SingleStickerActivity::class.java)
            intent.putExtra("currentStickerUrl", currentSticker.imageFile)
            intent.putExtra("stickerPack", stickerPack)
            startActivity(intent)
        }
    }
    /**
     * Sums the per-URL sizes in order. For example, stickers of 20000, 35000 and 0 (a failed
     * request) bytes total 55000.
     */
    private fun getStickerImagesTotalSize(stickerPack: StickerPack): Long {
        var totalSize = 0L
        for (sticker in stickerPack.stickers) {
            val size = getImageSizeFromUrl(sticker.imageFile)
            totalSize += size
        }
        return totalSize
    }
    private fun getImageSizeFromUrl(imageUrl: String): Long {
        return try {
            val url = URL(imageUrl)
            // connect sends a GET request and contentLengthLong reads the response header, which
            // is -1 when the server sends no length. Any exception, such as a malformed URL or a
            // network error, gives 0.
            val connection = url.openConnection() as HttpURLConnection
            connection.connect()
            val contentLength = connection.contentLengthLong
            connection.disconnect()
            contentLength
        } catch (e: Exception) {
            Log.e("ImageSizeError", "Error getting size from URL: ${e.message}")
            0L
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so after returning from the enable-pack screen the label switches
        // to "already added" when the pack is now whitelisted.
        val isAdded = WhitelistCheck.isWhitelisted(this, stickerPack.identifier)
        if (isAdded) {
            binding.tvAddWa.text = getString(R.string.already_added)
        } else {
            binding.tvAddWa.text = getString(R.string.add_to_whatsapp)
        }


        // The banner and native ads are reloaded on each resume, under the same flags as in
        // onCreate, and their populated flags are set back to false.
        if (remoteConfig.get("bannerDetail").asBoolean() && MyApplication.canRequest) {
            AdsProvider.bannerSplash.loadAds(this)
            bannerPopulatedFlow.value = false
        }

        if (remoteConfig.get("nativeStickerDetail").asBoolean() && MyApplication.canRequest) {
            AdsProvider.nativeSubDetaill.loadAds(this)
            nativeAdPopulated.value = false
        }

    }

    private fun loadNativeStickerDetail() {
        AdsProvider.nativeSubDetaill.loadAds(this)
    }

    private fun showNativeStickerDetail() {
        // The flag is cleared before showNativeAd so the shared nativeSubDetaill ad can populate
        // flAdNative again. Two layout ids are passed to showNativeAd, which picks between them.
        nativeAdPopulated.value = false
        showNativeAd(
            AdsProvider.nativeSubDetaill,
            binding.flAdNative,
            R.layout.native_medium_ad_layout_new,
            nativeAdPopulated,
            R.layout.native_medium_meta
        )
    }


    private fun loadBannerColap() {

        remoteConfig.getBoolean("bannerHome")
        // Without consent or a network connection, the button container is hidden instead of
        // requesting a banner.
        if (AdsConsentManager.getConsentResult(this) && isNetworkAvailable(
                this
            )
        ) {
            val bannerAdHelperColap = initBannerAdColap()
            bannerAdHelperColap.setBannerContentView(binding.frAds)
            bannerAdHelperColap.setTagForDebug("BANNER=>>>")
            bannerAdHelperColap.requestAds(BannerAdParam.Request.create())
        } else {
            binding.buttonContainer.beGone()
        }
    }

    private fun initBannerAdColap(): BannerAdHelper {
        val nameBannerCollap = getString(R.string.Add_to_WA_Banner)
        // The Add_to_WA_Banner unit name and the two flags are passed as is to the library's
        // banner config.
        val config = BannerAdConfig(
            nameBannerCollap, true, true
        )
        return BannerAdHelper(this, this, config)
    }


    override fun onBackPressed() {
        // Shows the back interstitial only when its flag, canRequest and a loaded ad are all
        // present. finish then runs in onNextAction after the ad flow; otherwise the screen
        // finishes at once.
        if (remoteConfig.get("interDetailBack").asBoolean() && MyApplication.canRequest && interBack != null) {
            VioAdmob.getInstance().forceShowInterstitial(
                this, interBack, object : VioAdmobCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        finish()
                    }
                    override fun onInterstitialShow() {
                        super.onInterstitialShow()
                        setInterstitialAdOnScreen1(true)
                    }
                    override fun onAdClosed() {
                        super.onAdClosed()
                        setInterstitialAdOnScreen1(false)
                    }
                })
        } else {
            finish()
        }
    }

    private fun showWatchAdDialog() {
        val dialog = Dialog(this, R.style.UploadDialog2)
        dialog.setContentView(R.layout.dialog_watch_ad)
        dialog.setCancelable(true)

        val window = dialog.window
        // The dialog is 90% of the screen width, e.g. 972 px on a 1080 px wide display, with its
        // height fitting the content.
        window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.9).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val btnWatch = dialog.findViewById<TextView>(R.id.btnWatch)
        val btnClose = dialog.findViewById<ImageView>(R.id.close)

        btnClose.setOnClickListener { dialog.dismiss() }

        btnWatch.setOnClickListener {
            dialog.dismiss()

            // Showing a dialog on a finishing or destroyed activity fails, so the waiting dialog
            // is shown only while the activity is live.
            val isValidActivity = !isDestroyed && !isFinishing

            if (isValidActivity) {
                WaitingDialogad.showDialog(this)
            }

            // The rewarded ad is shown 7000 ms after the tap, using a Handler created on the main
            // thread. The first callback passed to showAd closes the waiting dialog and starts the
            // download.
            Handler().postDelayed({
                AdsProvider.rewardedAd.showAd(
                    this,
                    {
                        if (!isDestroyed && !isFinishing) {
                            WaitingDialogad.dismissDialog(this)
                        }
                        startDownloadProcess1()
                    },
                    {
                    },
                    null,
                    {
                        // This callback clears the on-screen flag and disables app-open resume,
                        // and the next one sets the flag true.
                        setInterstitialAdOnScreen1(false)
                        AppOpenManager.getInstance().disableAppResume()
                    },

                    {
                        setInterstitialAdOnScreen1(true)
                    },
                    null,
                    null

                )
            }, 7000)
        }

        dialog.show()
    }


    // Saves every sticker of the pack to Pictures/StickerPacks/<pack name>.
    private fun startDownloadProcess1() {
        // The progress dialog appears at once, while the actual work starts 5000 ms later on an IO
        // coroutine.
        val waitingDialog = DownloadStickers1(this)
        waitingDialog.show()

        AdsProvider.rewardedAdDownLoad.status

        val activity = this

        Handler().postDelayed({
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    // Each pack gets its own subfolder; mkdirs also creates StickerPacks when it
                    // does not exist.
                    val targetDir = File(picturesDir, "StickerPacks/" + stickerPack.name)
                    if (!targetDir.exists()) {
                        targetDir.mkdirs()
                    }
                    var downloadedCount = 0
                    var failed = false
                    val totalStickers = stickerPack.stickers.size

                    for (sticker in stickerPack.stickers) {
                        val imageUrl = sticker.imageFile
                        val fileName = generateFileName(imageUrl)
                        val file = File(targetDir, fileName)
                        // Files that already exist are skipped, so running the download again
                        // fetches only the stickers missing from earlier tries.
                        if (!file.exists()) {
                            var connection: HttpURLConnection? = null
                            try {
                                val url = URL(imageUrl)
                                connection = url.openConnection() as HttpURLConnection
                                connection.connect()
                                connection.inputStream.use { input ->
                                    FileOutputStream(file).use { output ->
                                        val buffer = ByteArray(4096)
                                        var bytes: Int
                                        // read returns -1 at end of stream, and each chunk of up
                                        // to 4096 bytes is written before the next read.
                                        while (input.read(buffer).also { bytes = it } != -1) {
                                            output.write(buffer, 0, bytes)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // A sticker that fails is logged, its partial file removed so a
                                // later try fetches it again, and the pack reported as failed;
                                // one bad URL never stops the rest of the pack.
                                e.printStackTrace()
                                file.delete()
                                failed = true
                            } finally {
                                connection?.disconnect()
                            }
                        }

                        // The counter also counts skipped and failed stickers, so a 12-sticker
                        // pack always ends at "Downloading 12 / 12".
                        downloadedCount++
                        waitingDialog.updateText("Downloading $downloadedCount / $totalStickers")
                    }
                    // Throwing after the loop sends a partial download to the catch block below,
                    // so the success path runs only when every sticker was saved.
                    if (failed) throw IOException("Some stickers of ${stickerPack.name} failed to download")

                    waitingDialog.dismiss()

                    withContext(Dispatchers.Main) {
                        // The download interstitial is shown on Main. The "Successfully saved"
                        // toast is shown from onAdClosed, so it comes after the ad is dismissed.
                        VioAdmob.getInstance().forceShowInterstitial(
                            activity,
                            activity.interDownLoad,
                            object : VioAdmobCallback() {
                                override fun onInterstitialShow() {
                                    super.onInterstitialShow()
                                    setInterstitialAdOnScreen1(true)
                                }

                                override fun onAdClosed() {
                                    super.onAdClosed()
                                    Toast.makeText(activity, "Successfully saved", Toast.LENGTH_SHORT).show()
                                    setInterstitialAdOnScreen1(false)
                                }
                            }
                        )
                    }

                } catch (e: Exception) {
                    // Failed stickers and failures outside the per-sticker loop, such as resolving
                    // the Pictures directory, end up here. The dialog is closed and a failure toast
                    // is shown on Main.
                    e.printStackTrace()
                    waitingDialog.dismiss()

                    withContext(Dispatchers.Main) {
                        Toast.makeText(activity, "Download failed!", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }, 5000L)
    }




}
