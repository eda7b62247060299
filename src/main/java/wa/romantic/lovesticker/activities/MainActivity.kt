/*
 * Runs the home screen of a sticker app. It shows a two-column category grid that starts on a
 * shimmer placeholder and switches to data from JsonDataSource once loaded, labelling each
 * category with strings resolved in the selected language. Remote config flags, together with
 * MyApplication.canRequest, gate the home interstitial, the banner and the native ads in the grid.
 * A connectivity receiver, registered in onResume and removed in onPause, probes for real internet
 * access and shows or dismisses a blocking dialog. Back presses lead to a star-rating dialog until
 * baseConfig.isAlready is set, then to ExitActivity; low ratings open email feedback and high
 * ratings open the store listing.
 */
package wa.romantic.lovesticker.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ads.control.admob.AdsConsentManager
import com.ads.control.ads.VioAdmob
import com.ads.control.ads.VioAdmobCallback
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.helper.banner.BannerAdConfig
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerAdParam
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import wa.romantic.lovesticker.BaseClass
import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.adapter.CatageroyAdapter
import wa.romantic.lovesticker.adapter.CategoryWithAdsAdapterShimmner
import wa.romantic.lovesticker.ad_mob.setInterstitialAdOnScreen1
import wa.romantic.lovesticker.databinding.ActivityMainBinding
import wa.romantic.lovesticker.firebase.JsonDataSource
import wa.romantic.lovesticker.model.CategoryWithTranslations
import wa.romantic.lovesticker.util.Events
import wa.romantic.lovesticker.util.NetworkChangeReceiver
import wa.romantic.lovesticker.util.NetworkConnectionLiveData
import wa.romantic.lovesticker.util.baseConfig
import wa.romantic.lovesticker.util.beGone
import wa.romantic.lovesticker.util.changeLanguage
import wa.romantic.lovesticker.util.changeStatusBarColor
import wa.romantic.lovesticker.util.isNetworkAvailable
import wa.romantic.lovesticker.util.refreshLanguageStrings

/**
 * EventBus registration is paired between onCreate and onDestroy, and networkReceiver registration
 * is paired between onResume and onPause, so the receiver reacts only while the screen is in the
 * foreground.
 */
class MainActivity : BaseClass() {
    lateinit var binding: ActivityMainBinding
    private lateinit var networkReceiver: NetworkChangeReceiver
    private var networkConnectionLiveData: NetworkConnectionLiveData? = null
    private val bannerPopulatedFlow = MutableStateFlow(false)
    private val firebaseDataSource = JsonDataSource(this)
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    /**
     * Holds the last translated category list; fetchCategories writes it before setting isLoading
     * to false, so the observer can read it when it attaches the real adapter.
     */
    private val categories = MutableLiveData<List<CategoryWithTranslations>>()
    /**
     * True shows the shimmer adapter and false switches to categoryAdapter; loadCategories sets it
     * to true and the fetch callback sets it to false.
     */
    private val isLoading = MutableLiveData<Boolean>()
    private lateinit var categoryAdapter: CatageroyAdapter
    /**
     * Replaced on every showInternetDialog call; the network callback and fetchCategories read it
     * to avoid stacking dialogs and to dismiss the visible one.
     */
    var internetDialog: AlertDialog? = null
    /**
     * Loaded once in onCreate, only when both the interMain flag and canRequest are true;
     * otherwise it stays null, and it is what forceShowInterstitial receives on category taps.
     */
    var interMain: ApInterstitialAd? = null
    /**
     * EventBus delivers this on the main thread after a language change; finishing and then
     * starting the same intent rebuilds the screen, so onCreate applies the new language again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshLanguageStrings(event: Events.RefreshLanguageStrings) {
        Log.d("refreshLanguageStrings", "RefreshLanguageStrings implemented ")
        finish()
        startActivity(intent)
    }
    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The language is applied before the layout is inflated so the views resolve strings in
        // the selected language; selectedLanguage must be non-null, or the setLocale2 call below
        // throws.
        changeLanguage(this, baseConfig.selectedLanguage.toString())
        refreshLanguageStrings()
        hideNavigationBar()
        // setLocale2 also sets the JVM default locale, which fetchCategories later reads to build
        // its localized context.
        setLocale2(baseConfig.selectedLanguage!!)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        VioAdmob.getInstance().onShowSplash(this, object : VioAdmobCallback() {
            override fun onNextAction() {
                super.onNextAction()
            }
        })
        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Counted on every onCreate, including the restart triggered by refreshLanguageStrings;
        // the permission callback shows the rating dialog only when this equals 1.
        baseConfig.appSessionCount = baseConfig.appSessionCount + 1
        // Replaces the default back behaviour, so the activity is never finished here: the rating
        // dialog appears until isAlready is true, and after that ExitActivity opens.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!baseConfig.isAlready)
                    showRatingDialog()
                else {
                    val intent = Intent(this@MainActivity, ExitActivity::class.java)
                    startActivity(intent)
                }
            }
        })
        setListeners()
        changeStatusBarColor(this, R.color.white, true)
        networkConnectionLiveData = NetworkConnectionLiveData(this)

        // Both the remote flag and canRequest must be true; otherwise interMain stays null and no
        // interstitial is requested.
        if (remoteConfig.get("interMain").asBoolean() && MyApplication.canRequest) {
            interMain = VioAdmob.getInstance()
                .getInterstitialAds(this, getString(R.string.Home_Interstitial))
        }
        logFirebaseAnalyticsEvent("MainScreenView")
        if (remoteConfig.get("bannerHome").asBoolean() && MyApplication.canRequest) {
            loadBannerColap()
        }

        // The broadcast's isConnected flag is ignored. Each broadcast launches a coroutine that
        // probes the network, shows the dialog only when none is currently showing, and dismisses
        // it once the probe succeeds.
        networkReceiver = NetworkChangeReceiver { isConnected ->
            lifecycleScope.launch {
                val isActuallyConnected = hasActiveInternet()

                if (!isActuallyConnected) {
                    if (internetDialog != null) {
                        if (!internetDialog!!.isShowing)
                            showInternetDialog()
                    } else showInternetDialog()
                } else {
                    internetDialog?.dismiss()
                }
            }
        }
        // The boolean tells the adapter whether native ads go into the grid. The click lambda
        // receives the tapped category and opens SubCatActivity with its raw name and its
        // translated title and subtitle, behind an interstitial when the interMain flag allows it.
        categoryAdapter = CatageroyAdapter(
            this,
            remoteConfig.get("native_ad_main").asBoolean() && MyApplication.canRequest
        ) { category, catName ->
            logFirebaseAnalyticsEvent("MainScreenItemClick")
            val context = this
            val localeToUse: String = context.baseConfig.selectedLanguage!!
            setLocale(localeToUse)
            if (remoteConfig.get("interMain").asBoolean() && MyApplication.canRequest) {
                // The next screen starts from onNextAction; onInterstitialShow and onAdClosed set
                // and clear the on-screen-ad marker around the ad.
                VioAdmob.getInstance().forceShowInterstitial(
                    this, interMain, object : VioAdmobCallback() {
                        override fun onNextAction() {
                            val intent = Intent(context, SubCatActivity::class.java)
                            intent.putExtra("CATEGORY_NAME", category.name)
                            intent.putExtra("CATEGORY_NAME1", category.nameTrans)
                            intent.putExtra("CATEGORY_NAME2", category.subTitleTrans)
                            startActivity(intent)
                        }

                        override fun onInterstitialShow() {
                            setInterstitialAdOnScreen1(true)
                        }

                        override fun onAdClosed() {
                            setInterstitialAdOnScreen1(false)
                        }
                    })
            } else {
                val intent = Intent(context, SubCatActivity::class.java)
                intent.putExtra("CATEGORY_NAME", category.name)
                intent.putExtra("CATEGORY_NAME1", category.nameTrans)
                intent.putExtra("CATEGORY_NAME2", category.subTitleTrans)
                startActivity(intent)
            }
        }

        // Ad rows take both columns (span 2) and category cells take one, so an ad position always
        // fills a full row.
        val layoutManager = GridLayoutManager(this, 2)  // 2 columns

        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (categoryAdapter.isAdPosition(position)) 2 else 1
            }
        }

        binding.mainCat.layoutManager = layoutManager

        // Fixed size lets RecyclerView skip re-measuring itself when the adapter contents change.
        binding.mainCat.setHasFixedSize(true)

        // Observe loading state
        isLoading.observe(this) { loading ->
            Log.e("TAG", "Loading: $loading")
            // Adapters are swapped instead of views being hidden. On false the real adapter is
            // attached and given the current categories value, and that step is skipped if the
            // value is still null.
            if (loading) {
                // show shimmer
                binding.mainCat.adapter = CategoryWithAdsAdapterShimmner()
            } else {
                // show real data
                binding.mainCat.adapter = categoryAdapter
                categories.value?.let { categoryAdapter.setData(it) }
            }
        }



        // Called last so the observer above is already attached when isLoading becomes true.
        loadCategories()
    }

    /**
     * Builds a new non-cancelable dialog on each call and overwrites internetDialog, so callers
     * check isShowing first. The user cannot close it; only a later successful probe or a finished
     * category load dismisses it.
     */
    fun showInternetDialog() {
        val dialogView =
            layoutInflater.inflate(R.layout.custom_download_dialog_internet, null)
        internetDialog =
            AlertDialog.Builder(this, R.style.UploadDialog2)
                .setView(dialogView)
                .setCancelable(false)
                .create()

        internetDialog?.show()

        internetDialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
        }
    }

    /**
     * Indexed by a category's position in the fetched list: entry i translates the i-th fetched
     * category. The source order must therefore match this order and hold at most these 11
     * entries, or mapIndexed throws IndexOutOfBoundsException.
     */
    val categoryNamesList = listOf<Int>(
        R.string.hug_stickers,
        R.string.arabic_couple,
        R.string.desi_couple,
        R.string.family_love,
        R.string.kiss_stickers,
        R.string.trending_love,
        R.string.wedding_couple,
        R.string.festival_romance,
        R.string.sports_couple,
        R.string.birthday_couple,
        R.string.for_you_stickers
    )

    /**
     * Runs parallel to categoryNamesList with the same 11 positions, and every entry uses the same
     * subtitle string.
     */
    val categorySubtitlesList = listOf(
        R.string.spread_love_one_sticker_at_a_time,
        R.string.spread_love_one_sticker_at_a_time,
        R.string.spread_love_one_sticker_at_a_time,
        R.string.spread_love_one_sticker_at_a_time,
        R.string.spread_love_one_sticker_at_a_time,
        R.string.spread_love_one_sticker_at_a_time,
        R.string.spread_love_one_sticker_at_a_time,
        R.string.spread_love_one_sticker_at_a_time,
        R.string.spread_love_one_sticker_at_a_time,
        R.string.spread_love_one_sticker_at_a_time,
        R.string.spread_love_one_sticker_at_a_time,
    )

    /**
     * Marks loading first so the shimmer shows while the fetch runs.
     */
    private fun loadCategories() {
        // Start loading and show shimmer
        isLoading.value = true

        fetchCategories(this)
    }

    /**
     * The callback translates each category by position, dismisses any internet dialog because
     * data has arrived, then publishes categories before setting isLoading to false.
     */
    private fun fetchCategories(context: Context) {
        // --- create a configuration bound to the requested language ---
        val locale = Locale.getDefault()
        // Locale.getDefault reflects the setLocale2 call from onCreate, so the localized context
        // resolves the category strings in the selected language.
        val config = context.resources.configuration
        config.setLocale(locale)
        val localizedContext = context.createConfigurationContext(config)

        // Fetch data from Firebase DataSource
        firebaseDataSource.getCategories { fetchedCategories ->
            val translatedCategories = fetchedCategories.mapIndexed {index,category ->
                CategoryWithTranslations(
                    name = category.name,
                    subTitle = category.subTitle,
                    nameTrans = localizedContext.getString(categoryNamesList[index]),  // <— use localizedContext
                    subTitleTrans = localizedContext.getString(categorySubtitlesList[index]),
                    imageUrl = category.imageUrl,
                    stickerPacks = category.stickerPacks
                )
            }
            if (internetDialog != null && internetDialog!!.isShowing) {
                internetDialog?.dismiss()
            }
            // Order matters: categories is set before isLoading becomes false, so the observer
            // finds the list when it attaches categoryAdapter.
            categories.value = translatedCategories
            isLoading.value = false  // now turn off shimmer and show real data
        }
    }

    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires. Both outcomes act the same way: the rating dialog appears only in the first
     * session and only if no rating has been given yet.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // Permission granted, show rating dialog
                if (baseConfig.appSessionCount == 1 && !baseConfig.isAlready) {
                    showRatingDialog()
                }
            } else {
                // Permission denied, still show rating dialog
                if (baseConfig.appSessionCount == 1 && !baseConfig.isAlready) {
                    showRatingDialog()
                }
            }
        }


    /**
     * Runs on every resume, so the receiver registration and the notification prompt repeat each
     * time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // CONNECTIVITY_ACTION fires the receiver on network changes; this registration is paired
        // with the unregister in onPause.
        registerReceiver(networkReceiver, intentFilter)
        requestNotificationPermission()

    }

    override fun onPause() {
        super.onPause()
        // Must mirror onResume, because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        unregisterReceiver(networkReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun loadBannerColap() {

        // Reads bannerHome again and also requires consent and an available network; if any check
        // fails, the banner container is set to gone instead of holding empty space.
        val isBannerEnabled = remoteConfig.getBoolean("bannerHome")
        if (AdsConsentManager.getConsentResult(this) && isNetworkAvailable(this) && isBannerEnabled) {
            val bannerHelper = initBannerAdColap()
            bannerHelper.setBannerContentView(binding.frAds)
            bannerHelper.setTagForDebug("BANNER=>>>")
            bannerHelper.requestAds(BannerAdParam.Request.create())
        } else {
            binding.frAds.beGone()
        }
    }


    /**
     * Uses the home banner unit id, passes the two true flags to BannerAdConfig as they are, and
     * anchors the collapsible banner to the bottom.
     */
    private fun initBannerAdColap(): BannerAdHelper {
        val bannerAdConfig =
            BannerAdConfig(getString(R.string.Home_Banner), true, true)
        val bannerHelper = BannerAdHelper(this, this, bannerAdConfig)
        bannerAdConfig.setCollapsibleGravity("bottom")
        return bannerHelper
    }

    /**
     * Sets the process default locale, pushes it into the base context resources, and stores the
     * code under app_lang in the Settings preferences; apply writes in the background.
     */
    fun setLocale2(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration()
        config.setLocale(locale)
        baseContext.resources.updateConfiguration(
            config, baseContext.resources.displayMetrics
        )
        // Save the selected language in SharedPreferences
        val sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("app_lang", language)
        editor.apply()
    }

    private fun setListeners() {
        binding.openDrawerIcon.setOnClickListener {
            val intent = Intent(this, SettingActivity::class.java)
            startActivity(intent)
        }

    }

    /**
     * On Android 13 and later, asks for POST_NOTIFICATIONS unless it is already granted, showing a
     * toast first when the system reports that a rationale is due. Below 13 no runtime request is
     * needed, and a toast appears on every resume instead.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {  // Android 13+
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                }

                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    Toast.makeText(
                        this,
                        "Please allow notifications for a better experience",
                        Toast.LENGTH_LONG
                    ).show()
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }

                else -> {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            Toast.makeText(
                this,
                "Notification permission not required for this Android version",
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * Checks real reachability instead of trusting the broadcast. It returns true only when the
     * endpoint answers HTTP 204; any other code, a connect or read taking over 3 seconds, or any
     * exception gives false. It runs on Dispatchers.IO to keep the network call off the main
     * thread.
     */
    suspend fun hasActiveInternet(): Boolean = withContext(Dispatchers.IO) {
        try {
            val url = URL("https://clients3.google.com/generate_204") // Google's reliable ping URL
            val connection = url.openConnection() as HttpURLConnection
            connection.setRequestProperty("User-Agent", "Android")
            connection.setRequestProperty("Connection", "close")
            connection.connectTimeout = 3000
            connection.readTimeout = 3000
            connection.connect()

            (connection.responseCode == HttpURLConnection.HTTP_NO_CONTENT).also { connection.disconnect() }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Builds a cancelable dialog with five stars. Tapping star k fills stars 1 to k, then after
     * 300 ms dismisses the dialog and passes k to handleRating.
     */
    private fun showRatingDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_rating, null)

        val alertDialog = AlertDialog.Builder(this, R.style.UploadDialog2)
            .setView(dialogView)
            .setCancelable(true)
            .create()

        val starViews = listOf(
            dialogView.findViewById<ImageView>(R.id.star1),
            dialogView.findViewById<ImageView>(R.id.star2),
            dialogView.findViewById<ImageView>(R.id.star3),
            dialogView.findViewById<ImageView>(R.id.star4),
            dialogView.findViewById<ImageView>(R.id.star5)
        )

        // Captured by every star listener; the value 0 is never passed on, because handleRating
        // runs only from a tap.
        var selectedRating = 0

        for ((index, star) in starViews.withIndex()) {
            star.setOnClickListener {
                selectedRating = index + 1
                updateStars(starViews, selectedRating)

                // Dismiss dialog and start next action after short delay (e.g. 300ms)
                star.postDelayed({
                    alertDialog.dismiss()
                    handleRating(selectedRating)
                }, 300)
            }
        }

        alertDialog.show()

        // Apply 92% of the screen width manually
        alertDialog.window?.let { window ->
            val displayMetrics = resources.displayMetrics
            // For example, on a screen 1080 px wide: 1080 * 0.92 = 993.6, which is truncated to
            // 993 px.
            val width = (displayMetrics.widthPixels * 0.92).toInt()
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Removes the default dialog window background behind the custom view.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Fills every star whose zero-based index is below rating: rating 3 fills indexes 0 to 2 and
     * empties 3 and 4.
     */
    private fun updateStars(stars: List<ImageView>, rating: Int) {
        for ((index, star) in stars.withIndex()) {
            if (index < rating) {
                star.setImageResource(R.drawable.ic_star_filled)
            } else {
                star.setImageResource(R.drawable.ic_star_empty)
            }
        }
    }

    /**
     * Ratings 1 to 3 mark the app as rated and open email feedback. Ratings 4 and 5 open the store
     * without setting isAlready here, so the back press still leads to the rating dialog
     * afterwards.
     */
    private fun handleRating(rating: Int) {
        when {
            rating <= 3 -> {
                baseConfig.isAlready = true
                openEmail()

            }

            rating >= 4 -> {
                // Go to Play Store for better rating
                openPlayStore()
            }
        }
    }

    private fun openEmail() {
        baseConfig.isAlready = true
        // ACTION_SENDTO with a mailto URI limits the chooser to email apps, and the subject and
        // body are prefilled.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:support@mail.example")
            putExtra(Intent.EXTRA_SUBJECT, "App Feedback")
            putExtra(Intent.EXTRA_TEXT, "I would like to share my feedback about the app...")
        }
        // If no app can handle the chooser, the exception is only printed; isAlready was already
        // set above.
        try {
            startActivity(Intent.createChooser(emailIntent, "Send Email"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tries the store app through the market scheme first; if starting it throws, for example
     * ActivityNotFoundException when no store app is installed, it falls back to the web listing
     * in a browser.
     */
    private fun openPlayStore() {
        val appPackageName = packageName // getPackageName() from your app

        try {
            // Try opening Play Store app directly
            val marketIntent = Intent(
                Intent.ACTION_VIEW,
                "market://details?id=$appPackageName".toUri()
            )
            startActivity(marketIntent)
        } catch (e: Exception) {
            // If Play Store app is not installed, open in browser
            val webIntent = Intent(
                Intent.ACTION_VIEW,
                "https://play.google.com/store/apps/details?id=$appPackageName".toUri()
            )
            startActivity(webIntent)
        }
    }

}
