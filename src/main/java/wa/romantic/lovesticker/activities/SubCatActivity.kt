/*
 * Shows the sticker packs of one category picked on the previous screen, with ads switched on or
 * off by remote-config flags. onCreate reads the category extras, pads the layout for the system
 * bars, may preload an interstitial, loads a collapsible banner, then builds the list adapter
 * before starting the background fetch that fills it. Tapping a pack opens
 * SubCategoryDetailActivity, either from the interstitial's next-action callback or directly. The
 * "interSubCat" flag together with MyApplication.canRequest decides both whether the interstitial
 * is loaded and whether it is shown.
 */
package wa.romantic.lovesticker.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.ads.control.admob.AdsConsentManager
import com.ads.control.ads.VioAdmob
import com.ads.control.ads.VioAdmobCallback
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.helper.banner.BannerAdConfig
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerAdParam
import com.google.firebase.remoteconfig.get
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import wa.romantic.lovesticker.BaseClass
import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.ad_mob.setInterstitialAdOnScreen1
import wa.romantic.lovesticker.adapter.PackAdapter
import wa.romantic.lovesticker.databinding.ActivitySubCatBinding
import wa.romantic.lovesticker.firebase.JsonDataSource
import wa.romantic.lovesticker.model.StickerPack
import wa.romantic.lovesticker.util.StorageManager
import wa.romantic.lovesticker.util.beGone
import wa.romantic.lovesticker.util.changeStatusBarColor
import wa.romantic.lovesticker.util.getBaseConfig
import wa.romantic.lovesticker.util.isNetworkAvailable
import java.util.ArrayList
import java.util.Locale

class SubCatActivity : BaseClass() {
    private lateinit var binding: ActivitySubCatBinding
    lateinit var stickerPackAdapter: PackAdapter
    var mInterstitialAd: ApInterstitialAd? = null
    /**
     * The data source is given the activity itself at construction time, before onCreate has run.
     */
    private val firebaseDataSource = JsonDataSource(this)
    private val preferences by lazy {
        StorageManager()
    }

    /**
     * Read once when the activity object is built, so every flag check in this class uses this
     * same instance.
     */
    private val remoteConfig = getRemoteConfig()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws a NullPointerException, ending onCreate, if no language has been stored.
        val selectedLanguage = getBaseConfig().selectedLanguage!!
        setLocale(selectedLanguage)
        binding = ActivitySubCatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()
        hideNavigationBar()
        changeStatusBarColor(this, R.color.white, true)
        // Because edge-to-edge lets content draw under the system bars, the drawer layout is
        // padded by the bar insets; for example, a 24-pixel status bar gives 24 pixels of top
        // padding.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.drawer_layout)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.openDrawerIcon.setOnClickListener {
            finish()
        }
        // When either check fails, mInterstitialAd stays null.
        if (remoteConfig["interSubCat"].asBoolean()) {
            if (MyApplication.canRequest) {
                mInterstitialAd = VioAdmob.getInstance().getInterstitialAds(
                    this,
                    getString(R.string.Home_Interstitial)
                )
            }
        }
        // A missing extra becomes an empty string: CATEGORY_NAME1 is the visible title and
        // CATEGORY_NAME is the key used to fetch packs.
        val categoryTitle = intent.getStringExtra("CATEGORY_NAME1") ?: ""
        val categoryName = intent.getStringExtra("CATEGORY_NAME") ?: ""
        val categorySubtitle = intent.getStringExtra("CATEGORY_NAME2") ?: ""
        Log.e("CATEGORY_NAME ", "onCreate: " + categoryName)
        Log.e("CATEGORY_NAME1", "onCreate:  " + categoryTitle)
        Log.e("CATEGORY_NAME2", "onCreate: " + categorySubtitle)
        binding.title.text = categoryTitle
        loadBannerColap()
        // setupRecyclerView must run before loadStickerPacks, because the fetch callback writes to
        // the lateinit stickerPackAdapter, and reading it before assignment throws
        // UninitializedPropertyAccessException.
        setupRecyclerView(categoryTitle, categoryName)
        loadStickerPacks(categoryName)
    }

    private fun loadCategories() {
        fetchCategories(this)

    }

    private fun fetchCategories(context: Context) {
        val currentLocale = Locale.getDefault()
        val config = context.resources.configuration
        config.setLocale(currentLocale)
        context.createConfigurationContext(config)

        firebaseDataSource.getCategories { categories ->
            ArrayList<Any>()
        }
    }

    private fun loadBannerColap() {
        val isEnableCollapse = remoteConfig.getBoolean("banner_sub_cat")
        // The banner loads only when consent has been given, a network is available and
        // "banner_sub_cat" is true. If any of these is false, the frame is hidden so it leaves no
        // empty space.
        if (AdsConsentManager.getConsentResult(this) && isNetworkAvailable(this) && isEnableCollapse) {
            val adsHelper: BannerAdHelper = initBannerAdColap()
            adsHelper.setBannerContentView(binding.bannerFrameLayout)
            adsHelper.tagForDebug = "BANNER=>>>"
            adsHelper.requestAds(
                BannerAdParam.Request.create()
            )
        } else {
            binding.bannerFrameLayout.beGone()
        }
    }

    private fun initBannerAdColap(): BannerAdHelper {
        val bannerAdConfig = BannerAdConfig(
            getString(R.string.Sub_Category_Banner),
            true, true
        )
        val adsHelper = BannerAdHelper(
            this,
            this,
            bannerAdConfig
        )
        bannerAdConfig.setCollapsibleGravity("bottom")
        return adsHelper
    }

    private fun setupRecyclerView(categoryTitle: String, categoryName: String) {
        // An empty list makes PackAdapter show shimmer placeholder rows until the real packs
        // arrive and updateData replaces them.
        val placeholderStickerPacks = ArrayList<StickerPack>()

        // The last argument allows native ads inside the list only when "nativeSubCat" is on and
        // ad requests are allowed. The trailing lambda receives the tapped pack and its category
        // name.
        stickerPackAdapter = PackAdapter(
            this,
            this,
            placeholderStickerPacks,
            categoryTitle,
            categoryName,
            remoteConfig["nativeSubCat"].asBoolean() && MyApplication.canRequest
        ) { stickerPack, catName ->
            if (remoteConfig["interSubCat"].asBoolean() && MyApplication.canRequest) {
                VioAdmob.getInstance().forceShowInterstitial(
                    this, mInterstitialAd,
                    object : VioAdmobCallback() {
                        override fun onNextAction() {
                            super.onNextAction()
                            // Navigation happens in onNextAction, so the detail screen opens only
                            // after the ad step has finished.
                            val intent =
                                Intent(this@SubCatActivity, SubCategoryDetailActivity::class.java)
                            intent.putExtra("stickerPack", stickerPack)
                            intent.putExtra("stickerPackName", catName)
                            intent.putExtra("stickerPackName1", categoryName)
                            intent.putExtra("stickerPackName2", categoryTitle)
                            startActivity(intent)

                        }

                        override fun onInterstitialShow() {
                            super.onInterstitialShow()
                            // The flag is set to true while the interstitial is showing and reset
                            // to false in onAdClosed.
                            setInterstitialAdOnScreen1(true)
                        }

                        override fun onAdClosed() {
                            super.onAdClosed()
                            setInterstitialAdOnScreen1(false)
                        }

                    }
                )
            } else {
                // This branch sends only stickerPack and stickerPackName, so stickerPackName1 and
                // stickerPackName2 are absent whenever the interstitial path is not taken.
                val intent = Intent(this, SubCategoryDetailActivity::class.java)
                intent.putExtra("stickerPack", stickerPack)
                intent.putExtra("stickerPackName", catName)
                startActivity(intent)
            }
        }

        binding.stickerPackList.layoutManager = LinearLayoutManager(this)
        binding.stickerPackList.adapter = stickerPackAdapter
    }

    /**
     * Back does the same as the toolbar icon: it finishes the activity.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun loadStickerPacks(categoryName: String) {
        // The fetch starts on an IO coroutine. The catch sees only exceptions thrown while
        // getStickerPacksForCategory is being called, not exceptions from a callback that runs
        // after the call has returned.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                firebaseDataSource.getStickerPacksForCategory(categoryName) { stickerPacks ->
                    // Cache the data

                    preferences.saveList("stickerPacks", stickerPacks)
                    Log.e("TAG", "loadStickerPacks: " + stickerPacks.size)
                    // The callback may run off the main thread, so the adapter update is posted to
                    // the Main dispatcher.
                    CoroutineScope(Dispatchers.Main).launch {
                        // This replaces the empty placeholder list, which ends the shimmer rows.
                        stickerPackAdapter.updateData(stickerPacks)
                    }
                }
            } catch (e: Exception) {
                Log.e("TAG", "loadStickerPacks: ${e.message}", e)
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }

}
