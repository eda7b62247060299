/*
 * Shows a swipeable carousel of a sticker pack's images, opening at the sticker named in the
 * intent, and lets the user share the sticker on screen or add it to WhatsApp as a pack of its
 * own. onCreate reads the intent, builds the pager and wires the buttons. Each page change updates
 * currentStickerUrl and rebuilds singleStickerPack, and the share and add actions read those two
 * fields when clicked. Adding a sticker downloads files into a folder named by the pack
 * identifier, stores the pack in the saved list, then sends the enable intent, behind an
 * interstitial when the remote flag allows it. Remote Config flags together with
 * MyApplication.canRequest decide which ads load, and back navigation passes through an
 * interstitial before the activity finishes.
 */
package wa.romantic.lovesticker.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.ads.control.admob.AdsConsentManager
import com.ads.control.ads.VioAdmob
import com.ads.control.ads.VioAdmobCallback
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.helper.banner.BannerAdConfig
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerAdParam
import com.bumptech.glide.Glide
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import wa.romantic.lovesticker.BaseClass
import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.ad_mob.AdsProvider
import wa.romantic.lovesticker.ad_mob.setInterstitialAdOnScreen1
import wa.romantic.lovesticker.ads.ad_mob.util.showNativeAd
import wa.romantic.lovesticker.databinding.ActivitySingleStickerBinding
import wa.romantic.lovesticker.model.Sticker
import wa.romantic.lovesticker.model.StickerPack
import wa.romantic.lovesticker.util.StorageManager
import wa.romantic.lovesticker.util.beGone
import wa.romantic.lovesticker.util.changeStatusBarColor
import wa.romantic.lovesticker.util.generateFileName
import wa.romantic.lovesticker.util.getBaseConfig
import wa.romantic.lovesticker.util.isNetworkAvailable
import wa.romantic.lovesticker.util.saveImageFromUrl

class SingleStickerActivity : BaseClass() {

    lateinit var binding: ActivitySingleStickerBinding

    /**
     * Index of the page on screen: set to the start index, then updated by the page-change
     * callback.
     */
    private var currentPagerPos: Int = 0
    /**
     * Kept as a field so onDestroy can unregister the same callback instance it registered.
     */
    private var pagerCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Loaded in onCreate only when the "intersingleBack" flag is on and canRequest is true;
     * otherwise it stays null and onBackPressed passes null.
     */
    var interBack: ApInterstitialAd? = null
    /**
     * Assigned from the intent in onCreate, after the share listener is set. Clicks can only
     * arrive once onCreate has returned, so the listener never reads it uninitialised.
     */
    lateinit var currentStickerUrl: String
    /**
     * Full pack from the intent, or an empty StickerPack when the extra is missing. An empty pack
     * makes the slider fall back to the single current URL.
     */
    var stickerPack: StickerPack = StickerPack()
    /**
     * Rebuilt by updateSingleStickerPack on start and on every swipe; addSingleStickerToWhatsApp
     * reads it and later replaces its sticker list.
     */
    var singleStickerPack: StickerPack = StickerPack()
    private val preferences: StorageManager by lazy { StorageManager() }
    private val bannerPopulatedFlow = MutableStateFlow(false)
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    /**
     * Non-blank image URLs in pack order. Pager positions index into this list, so the adapter,
     * counter and callback must all use the same list.
     */
    private var allStickerUrls: List<String> = emptyList()

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity starts, as the result API requires. Only RESULT_OK gets feedback; a cancelled
     * request shows nothing.
     */
    val addStickerResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Toast.makeText(
                    this,
                    "Sticker added to WhatsApp successfully!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    /**
     * Loaded only under the "interSingleAddToWA" flag. addSingleStickerToWhatsApp checks the same
     * flag before showing it.
     */
    var interAddToWA: ApInterstitialAd? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val selectedLanguage = this.getBaseConfig().selectedLanguage
        // The !! throws if no language is stored. The locale is set before inflation so the
        // inflated views pick up its strings.
        setLocale(selectedLanguage!!)

        binding = ActivitySingleStickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideNavigationBar()
        // Pads the root view by the system-bar insets so content stays clear of the bars.
        // Returning the insets unchanged passes them on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        changeStatusBarColor(this, R.color.white, true)
        if (remoteConfig["nativeSingle"].asBoolean() && MyApplication.canRequest) {
            AdsProvider.nativeOnBoardingTwo.loadAds(this)
            showNativeSingle()
            // showNativeSingle already clears this flag. It is cleared again after the request so
            // the observer starts from "not populated".
            nativeAdPopulated.value = false
        }

        // Reads currentStickerUrl at click time, so the share follows whatever page has been
        // swiped to.
        binding.shareButton.setOnClickListener {
            shareCurrentSticker(currentStickerUrl)
        }

        if (remoteConfig["interSingleAddToWA"].asBoolean() && MyApplication.canRequest) {
            interAddToWA = VioAdmob.getInstance()
                .getInterstitialAds(this, getString(R.string.Second_Inter_OB_Start))
        }
        if (remoteConfig["intersingleBack"].asBoolean() && MyApplication.canRequest) {
            interBack = VioAdmob.getInstance()
                .getInterstitialAds(this, getString(R.string.Back_Press_Interstitial))
        }

        // toString() turns a missing extra into the text "null", which shareCurrentSticker rejects
        // as not found.
        currentStickerUrl = intent.getStringExtra("currentStickerUrl").toString()
        stickerPack = intent.getParcelableExtra<StickerPack>("stickerPack") ?: StickerPack()

        Log.e("SingleSticker", "onCreate: $stickerPack")
        setupStickerSlider()
        // The page callback is registered only after the initial setCurrentItem, so this call
        // builds the pack for the starting sticker before any swipe happens.
        updateSingleStickerPack(currentStickerUrl)


        handleClicks()
    }
    /**
     * Maps stickers to imageFile, with null becoming "", then drops blanks. For example, [a, null,
     * "", b] becomes [a, b]. If currentStickerUrl is b, the pager opens at index 1 and shows "2 of
     * 2".
     */
    private fun setupStickerSlider() {
        // dynamic URLs from stickerPack.stickers
        allStickerUrls = stickerPack.stickers?.map { it.imageFile ?: "" }
            ?.filter { it.isNotBlank() }.orEmpty()

        // fallback: if empty, at least show current
        if (allStickerUrls.isEmpty()) allStickerUrls = listOf(currentStickerUrl)

        // A URL not found in the list gives indexOf -1, which maps to page 0.
        val startIndex = allStickerUrls.indexOf(currentStickerUrl).takeIf { it >= 0 } ?: 0
        currentPagerPos = startIndex

        binding.SingleSticImage.adapter = StickerPagerAdapter(allStickerUrls)
        // Keeps up to three pages on each side bound, so the neighbours shown through the side
        // padding are already laid out and loading.
        binding.SingleSticImage.offscreenPageLimit = 3

        val pager = binding.SingleSticImage

        // Clipping is turned off so scaled neighbour pages can draw outside their own bounds.
        pager.clipToPadding = false
        pager.clipChildren = false

        // Show portions of left & right items
        val sidePadPx = dpToPx(80)            // how much of neighbors visible (left/right)
        // Converted with the screen density. At density 2.0 this gives 160px of side padding and a
        // 30px gap.
        val pageMarginPx = dpToPx(15)         // gap between items

        (pager.getChildAt(0) as RecyclerView).apply {
            // The first child of a ViewPager2 is its internal RecyclerView; the cast relies on
            // that. Padding it narrows the current page and exposes the edges of its neighbours.
            setPadding(sidePadPx, 0, sidePadPx, 0)      // this makes sides visible
            clipToPadding = false
            clipChildren = false
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }

        // Transformers run in the order added: the margin offset first, then the scale and fade.
        val composite = CompositePageTransformer().apply {
            addTransformer(MarginPageTransformer(pageMarginPx))
            addTransformer { page, pos ->
                val s = 1f - kotlin.math.abs(pos)
                page.scaleX = 0.85f + 0.15f * s
                page.scaleY = 0.85f + 0.15f * s
                page.alpha = 0.55f + 0.45f * s
            }
        }
        pager.setPageTransformer(composite)

        // set initial position
        pager.setCurrentItem(startIndex, false)
        // The counter is set directly here, because the callback is registered only after the
        // initial jump.
        updateCounter(startIndex, allStickerUrls.size)

        // update counter on swipe
        pagerCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPagerPos = position
                // getOrNull keeps the previous URL if the position falls outside the list.
                currentStickerUrl = allStickerUrls.getOrNull(position) ?: currentStickerUrl
                updateCounter(position, allStickerUrls.size)
                // Rebuilds the one-sticker pack so that "add to WhatsApp" always targets the page
                // on screen.
                updateSingleStickerPack(currentStickerUrl)
            }
        }
        // The callback was assigned just above, so the !! does not see null.
        pager.registerOnPageChangeCallback(pagerCallback!!)
    }

    private fun updateCounter(position: Int, total: Int) {
        // Positions are 0-based. Position 0 of 5 displays "1 of 5".
        binding.pageIndicator.text = "${position + 1} of $total"
    }


    private fun dpToPx(dp: Int): Int {
        // Truncates toward zero. At density 2.75, 80dp becomes 220px.
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * Builds a one-sticker pack from the full pack, keeping only stickers whose imageFile equals
     * the given URL. This runs on every page change, so the pack and its identifier are replaced
     * on each swipe. addSingleStickerToWhatsApp reads stickers[0] and refuses a pack with none.
     */
    private fun updateSingleStickerPack(stickerUrl: String) {
        // 1. Copy to preserve all properties like name, identifier
        singleStickerPack = stickerPack.copy()

        // 2. Keep only the selected sticker
        val currentList = singleStickerPack.stickers ?: emptyList()
        // Plain string equality. If the pack holds the same imageFile twice, both entries are
        // kept, but only the first is used when adding.
        val filteredList = currentList.filter { it.imageFile == stickerUrl }

        singleStickerPack.stickers = filteredList

        // 3. Set new identifier only if needed
        if (singleStickerPack.stickers.isNotEmpty()) {
            singleStickerPack.identifier = generateUniquePackIdentifier().toInt()
        }
    }

    /**
     * The top icon calls onBackPressed, so it goes through the same back interstitial as the
     * system back action.
     */
    private fun handleClicks() {
        binding.openDrawerIcon.setOnClickListener {
            onBackPressed()
        }

        binding.addToWhatsappButton.setOnClickListener {
            addSingleStickerToWhatsApp()

        }
    }

    private fun isInternetAvailable(): Boolean {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork?.isConnected == true
    }

    /**
     * Shows a non-cancelable progress dialog, then does the downloads and file writes on the IO
     * dispatcher. It switches back to Main to dismiss the dialog and either report an error or
     * launch the enable intent. The coroutine belongs to lifecycleScope, so it is cancelled if the
     * activity is destroyed.
     */
    private fun addSingleStickerToWhatsApp() {
        // No sticker of the pack matches the one on screen (e.g. opened without a pack).
        if (singleStickerPack.stickers.isEmpty()) {
            Toast.makeText(this, "Sticker not found", Toast.LENGTH_SHORT).show()
            return
        }
        // Inflate custom dialog layout
        val dialogView = layoutInflater.inflate(R.layout.custom_download_dialog, null)
        // Looked up from the inflated layout; nothing below updates it.
        val progressText = dialogView.findViewById<TextView>(R.id.progressText)

        // Create the dialog
        val alertDialog = AlertDialog.Builder(this, R.style.UploadDialog2)
            .setView(dialogView)
            .setCancelable(false)
            .create()

        // Width is set after show(), because the dialog's window applies its own layout when
        // shown. An earlier setLayout could be replaced.
        alertDialog.show()
        // Apply 90% width
        val displayMetrics = resources.displayMetrics
        // On a 1080px-wide screen the dialog is 972px wide.
        val dialogWidth = (displayMetrics.widthPixels * 0.9).toInt() // 90% of screen width

        alertDialog.window?.apply {
            setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER) // Center the dialog
        }

        // One folder per pack identifier under filesDir. It is deleted and recreated so files from
        // an earlier pack with the same identifier do not remain.
        val trayImagePath = File(filesDir, "stickers_asset/${singleStickerPack.identifier}/")

        if (trayImagePath.exists()) {
            trayImagePath.deleteRecursively()
        }
        trayImagePath.mkdirs()

        // The tray image file name comes from generateFileName applied to the tray URL.
        val trayImageFile = File(trayImagePath, generateFileName(singleStickerPack.trayImageFile))
        lifecycleScope.launch(Dispatchers.IO) {
            trayImageFile.saveImageFromUrl(this@SingleStickerActivity, singleStickerPack.trayImageFile)

            val newSticker =
                File(
                    trayImagePath,
                    generateFileName(singleStickerPack.stickers[0].imageFile)
                )
            // Only the first matching sticker is downloaded; the empty-list guard above ensures
            // index 0 exists.
            newSticker.saveImageFromUrl(this@SingleStickerActivity, singleStickerPack.stickers[0].imageFile)
            // A failed download leaves no file: the pack is then neither saved nor sent.
            if (!trayImageFile.exists() || !newSticker.exists()) {
                withContext(Dispatchers.Main) {
                    alertDialog.dismiss()
                    Toast.makeText(this@SingleStickerActivity, "Error while adding sticker to WhatsApp.", Toast.LENGTH_LONG).show()
                }
                return@launch
            }

            // The pack is padded to three stickers with two copies of one transparent asset, the
            // minimum sticker count WhatsApp accepts for a pack.
            val newImageFile1 = File(trayImagePath, "transparent.png")
            val newImageFile2 = File(trayImagePath, "transparent1.png")

            assets.open("transparent.png").use { input ->
                newImageFile1.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            assets.open("transparent.png").use { input ->
                newImageFile2.outputStream().use { output ->
                    input.copyTo(output)
                }
            }

            // The whole stored list is read here and written back below, so other saved packs are
            // kept.
            val packs: MutableList<StickerPack> = preferences.retrieveStickerPack("stickerPacks").toMutableList()

            // The two padding entries hold bare file names, which resolve inside this pack's
            // folder.
            singleStickerPack.stickers = listOf(singleStickerPack.stickers[0], Sticker(newImageFile1.name), Sticker(newImageFile2.name))
            // contains depends on StickerPack equality. A pack equal to one already stored is not
            // added a second time.
            if (!packs.contains(singleStickerPack)) {
                packs.add(singleStickerPack)
            }

            preferences.saveList("stickerPacks", packs)

            withContext(Dispatchers.Main) {
                alertDialog.dismiss()
                // This checks the same remote flag that decided whether interAddToWA was loaded.
                // When the flag is off, the intent is launched directly without an ad.
                if (remoteConfig["interSingleAddToWA"].asBoolean() && MyApplication.canRequest) {
                    // The intent launches from onNextAction, the callback run after the ad step
                    // ends.
                    VioAdmob.getInstance().forceShowInterstitial(
                        this@SingleStickerActivity,
                        interAddToWA,
                        object : VioAdmobCallback() {
                            override fun onNextAction() {
                                super.onNextAction()
                                try {
                                    // Create the intent for adding the sticker pack to WhatsApp
                                    val intent = Intent().apply {
                                        // Asks WhatsApp to import the pack. It identifies the pack
                                        // by its id and names the content provider authority that
                                        // WhatsApp queries for the pack's data.
                                        action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
                                        putExtra("sticker_pack_id", singleStickerPack.identifier.toString())
                                        putExtra("sticker_pack_authority", "wa.romantic.lovesticker.StickerContentProvider")
                                        putExtra("sticker_pack_name", singleStickerPack.name)
                                    }

                                    // Launch the intent using the ActivityResultLauncher
                                    addStickerResult.launch(intent)
                                } catch (e: ActivityNotFoundException) {
                                    // Show a Toast message if WhatsApp is not installed or the sticker pack couldn't be added
                                    Toast.makeText(
                                        this@SingleStickerActivity,
                                        "Error while adding sticker to WhatsApp.",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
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
                    // Same intent as the ad path, sent right away when the flag is off or requests
                    // are not allowed.
                    try {
                        // Create the intent for adding the sticker pack to WhatsApp
                        val intent = Intent().apply {
                            action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
                            putExtra("sticker_pack_id", singleStickerPack.identifier.toString())
                            putExtra("sticker_pack_authority", "wa.romantic.lovesticker.StickerContentProvider")
                            putExtra("sticker_pack_name", singleStickerPack.name)
                        }

                        // Launch the intent using the ActivityResultLauncher
                        addStickerResult.launch(intent)
                    } catch (e: ActivityNotFoundException) {
                        // Show a Toast message if WhatsApp is not installed or the sticker pack couldn't be added
                        Toast.makeText(
                            this@SingleStickerActivity,
                            "Error while adding sticker to WhatsApp.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }

    }

    /**
     * The clock in milliseconds. Two calls within the same millisecond return the same value.
     */
    private fun generateUniquePackIdentifier(): Long {
        return System.currentTimeMillis()
    }

    private fun downloadAndShareImage(imageUrl: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Load the image as a Bitmap using Glide
                val bitmap = withContext(Dispatchers.IO) {
                    Glide.with(this@SingleStickerActivity)
                        .asBitmap()
                        .load(imageUrl)
                        .submit()
                        .get() // This blocks on a background thread, fetching the bitmap
                }

                // Create a file to save the bitmap
                val cachePath = cacheDir
                val imagesDir = File(cachePath, "images")
                imagesDir.mkdirs()

                val imageFile = File(imagesDir, "shared_image.png")
                val outputStream = FileOutputStream(imageFile)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.close()

                // Get a content URI using FileProvider
                val imageUri =
                    FileProvider.getUriForFile(
                        this@SingleStickerActivity,
                        packageName + ".fileprovider",
                        imageFile
                    )

                // Share the image on the main thread
                withContext(Dispatchers.Main) {
                    shareImage(imageUri) // Share on the main thread
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Helper function to share the image
    fun shareImage(imageUri: Uri) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(shareIntent, "Share Image"))
    }


    private fun loadBannerColap() {
        val bannerResult: Boolean = remoteConfig.getBoolean("bannerHome")
        if (AdsConsentManager.getConsentResult(this) && isNetworkAvailable()) {

            initBannerAdColap().apply {
                setBannerContentView(binding.frAds)
                setTagForDebug("BANNER=>>>")
                requestAds(BannerAdParam.Request.create())
            }
        } else {
            binding.frAds.beGone()
        }
    }

    private fun initBannerAdColap(): BannerAdHelper {
        val adId = getString(R.string.Single_Banner)
        val config = BannerAdConfig(adId, true, true)
        val helper = BannerAdHelper(
            this,
            this,
            config
        )
        config.setCollapsibleGravity("bottom")
        return helper
    }

    /**
     * Back always goes through forceShowInterstitial with the back-press interstitial, and the
     * activity finishes only in onNextAction.
     */
    override fun onBackPressed() {

        // interBack can be null here when the back flag is off or requests are not allowed.
        VioAdmob.getInstance().forceShowInterstitial(
            this,
            interBack,
            object : VioAdmobCallback() {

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

            }
        )
    }

    /**
     * Runs after every onCreate and on each return to the screen. With the flag on, the native ad
     * is requested again and the populated flag is cleared each time.
     */
    override fun onResume() {
        super.onResume()
        setInterstitialAdOnScreen1(true)
        if (remoteConfig["nativeSingle"].asBoolean() && MyApplication.canRequest) {

            AdsProvider.nativeOnBoardingTwo.loadAds(this)
            nativeAdPopulated.value = false
        }
    }

    /**
     * Passed to showNativeAd as the populated state. It is reset to false before each new request.
     */
    private var nativeAdPopulated = MutableStateFlow(false)
    private fun showNativeSingle() {
        nativeAdPopulated.value = false
        // Places the native ad in frAds, with one layout for the loaded ad and another for the
        // loading or alternate state.
        this.showNativeAd(
            nativeAdAllRequest = AdsProvider.nativeOnBoardingTwo,
            frAd = binding.frAds,
            nativeLayout = R.layout.custom_admob_native_layout_1,
            nativeMetaOrLoadingLayout = R.layout.custom_native_meta_layout,
            bannerNativePopulate = nativeAdPopulated
        )
    }

    /**
     * One page per URL. Each page is a full-size frame with a 200dp square image centred in it.
     */
    private class StickerPagerAdapter(
        private val urls: List<String>
    ) : RecyclerView.Adapter<StickerPagerAdapter.VH>() {

        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): VH {
            val ctx = parent.context

            // FrameLayout root (full screen)
            val root = FrameLayout(ctx).apply {
                layoutParams = android.view.ViewGroup.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

            // Centered rounded image with fixed size
            val img = ImageView(ctx).apply {
                layoutParams = FrameLayout.LayoutParams(
                    dp(ctx, 200), dp(ctx, 200),
                    Gravity.CENTER
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
                clipToOutline = true
            }

            root.addView(img)
            return VH(root, img)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val url = urls[position]
            // Glide is bound to the view's context and loads into the view. Binding a recycled
            // holder clears that view's earlier request, so a late load cannot show the wrong
            // sticker.
            Glide.with(holder.image.context)
                .load(url)
                .into(holder.image)
        }

        /**
         * Fixed at construction; the list is never changed afterwards, so no change notifications
         * are needed.
         */
        override fun getItemCount(): Int = urls.size

        class VH(val root: FrameLayout, val image: ImageView) : RecyclerView.ViewHolder(root)

        /**
         * Same density rule as dpToPx, duplicated because this nested class cannot reach the
         * activity's resources.
         */
        private fun dp(ctx: Context, v: Int): Int =
            (v * ctx.resources.displayMetrics.density).toInt()
    }

    /**
     * binding is lateinit. If onCreate stopped before inflating it, reading it here throws, and
     * the catch lets super.onDestroy still run.
     */
    override fun onDestroy() {
        try {
            pagerCallback?.let { binding.SingleSticImage.unregisterOnPageChangeCallback(it) }
        } catch (_: Exception) {}
        super.onDestroy()
    }
    /**
     * Builds a shareable content Uri off the main thread, then opens the share chooser. Text
     * starting with "http" (which includes "https") is downloaded through Glide into the cache.
     * Anything else is treated as a file path, tried as given and then relative to filesDir.
     */
    private fun shareCurrentSticker(stickerPathOrUrl: String) {
        // Basic guard
        if (stickerPathOrUrl.isBlank() || stickerPathOrUrl == "null") {
            Toast.makeText(this, "Sticker not found", Toast.LENGTH_SHORT).show()
            return
        }

        lifecycleScope.launch {
            try {
                val uri: Uri = withContext(Dispatchers.IO) {
                    if (stickerPathOrUrl.startsWith("http", ignoreCase = true)) {
                        // URL case → download to cache → return FileProvider Uri
                        val bmp = Glide.with(this@SingleStickerActivity)
                            .asBitmap()
                            .load(stickerPathOrUrl)
                            .submit()
                            .get()

                        // On the right-hand side, cacheDir still means the activity's cache,
                        // because the local val is not in scope inside its own initializer.
                        val cacheDir = File(cacheDir, "share_stickers").apply { mkdirs() }
                        // A timestamped name for each share, so a file from an earlier share is
                        // never overwritten while another app may still read it.
                        val imgFile = File(cacheDir, "sticker_${System.currentTimeMillis()}.png")
                        FileOutputStream(imgFile).use { out ->
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
                        }

                        // getUriForFile throws IllegalArgumentException if the provider's
                        // configured paths do not cover this file. The catch below turns that into
                        // a toast.
                        FileProvider.getUriForFile(
                            this@SingleStickerActivity,
                            "$packageName.fileprovider",
                            imgFile
                        )
                    } else {
                        // Local path case → convert to FileProvider Uri
                        val f = File(stickerPathOrUrl)
                        // An absolute path that exists is used as is. Otherwise the text is
                        // resolved under filesDir, and a missing file throws, which is reported by
                        // the catch.
                        val file = when {
                            f.exists() -> f
                            // If still not found, try filesDir-based name
                            !f.exists() -> File(filesDir, stickerPathOrUrl).also {
                                if (!it.exists()) throw IllegalArgumentException("File not found: $stickerPathOrUrl")
                            }
                            else -> f
                        }

                        FileProvider.getUriForFile(
                            this@SingleStickerActivity,
                            "$packageName.fileprovider",
                            file
                        )
                    }
                }

                // lifecycleScope runs on the main dispatcher, so the chooser starts on the UI
                // thread after the IO block returns.
                val share = Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // important
                }
                startActivity(Intent.createChooser(share, "Share Sticker"))

            } catch (e: Exception) {
                // Download, decode, write and Uri errors all end here, and each produces the same
                // "Share failed" toast.
                Log.e("SHARE", "shareCurrentSticker failed: ${e.message}", e)
                Toast.makeText(this@SingleStickerActivity, "Share failed", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
