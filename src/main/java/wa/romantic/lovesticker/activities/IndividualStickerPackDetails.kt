/*
 * Shows one sticker pack passed in the launching intent: its name, publisher, tray image, total
 * size and a grid of sticker previews, with a banner ad and an add button. The add button passes
 * the pack's identifier and name to addStickerPackToWhatsApp, inherited from
 * AddStickerPackkkActivity. The grid's column count comes from the list's measured width through a
 * global layout listener. Each onResume starts a background whitelist check whose result shows
 * either the "already added" view or the add button, and onPause and onDestroy cancel that check.
 * Banner callbacks hide a placeholder text when an ad loads or displays and show it when loading
 * or display fails.
 */
package wa.romantic.lovesticker.activities

import android.os.AsyncTask
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.bumptech.glide.Glide

import java.lang.ref.WeakReference

import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.adapter.StickerPreviewAdapter
import wa.romantic.lovesticker.whatsappsticker.AddStickerPackkkActivity
import wa.romantic.lovesticker.model.StickerPack
import wa.romantic.lovesticker.whatsappsticker.StickerPackLoader
import wa.romantic.lovesticker.util.WhitelistCheck

class IndividualStickerPackDetails : AddStickerPackkkActivity(), MaxAdViewAdListener {
    /**
     * A new task is created on every onResume. It is kept here so onPause and onDestroy can cancel
     * the run in progress.
     */
    private var whiteListCheckAsyncTask: WhiteListCheckAsyncTask? = null
    private var adViewBanner: MaxAdView? = null
    var stickerPack: StickerPack? = null
    var recyclerView: RecyclerView? = null
    var addButton: View? = null
    /**
     * Holds the span count last applied. It starts at 0, so the first nonzero count computed from
     * the list's width is always applied.
     */
    private var numColumns = 0
    private var stickerPreviewAdapter: StickerPreviewAdapter? = null
    /**
     * The grid starts with one column until pageLayoutListener sets the span count from the
     * measured width.
     */
    private var layoutManager: GridLayoutManager? = null
    var adContainer: LinearLayout? = null
        private set
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_individual_sticker_pack_details)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        intent.getBooleanExtra(EXTRA_SHOW_UP_BUTTON, false)
        // The pack must be present, because every later access uses !!.
        stickerPack = intent.getParcelableExtra(EXTRA_STICKER_PACK_DATA)
        val packname = findViewById<TextView>(R.id.pack_name)

        val author = findViewById<TextView>(R.id.author)
        val trayImage = findViewById<ImageView>(R.id.tray_image)
        val packsize = findViewById<TextView>(R.id.pack_size)
        addButton = findViewById(R.id.add_to_whatsapp_button)

        layoutManager = GridLayoutManager(this, 1)
        recyclerView = (findViewById<RecyclerView>(R.id.sticker_list)).also {
            it.layoutManager = layoutManager
        }

        // This listener fires on every layout pass, but setNumColumns does nothing when the count
        // is unchanged.
        recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(pageLayoutListener)
        adViewBanner = findViewById<MaxAdView>(R.id.ad_view_banner)
        // The ad load starts here, and its result arrives later through this activity's
        // MaxAdViewAdListener callbacks.
        loadBannerAd()

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // On a new instance the adapter is still null, so this branch always runs in onCreate.
        if (stickerPreviewAdapter == null) {
            val imageSize =
                resources.getDimensionPixelSize(R.dimen.sticker_pack_details_image_size)
            val imagePadding =
                resources.getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding)
            stickerPreviewAdapter = StickerPreviewAdapter(
                this,
                layoutInflater,
                R.drawable.sticker_error,
                imageSize,
                imagePadding,
                stickerPack!!
            )
            recyclerView?.setAdapter(stickerPreviewAdapter)
        }
        packname.setText(stickerPack!!.name)
        author.text = stickerPack!!.publisher
        // The tray image URI is built by StickerPackLoader from the pack identifier and the tray
        // file name, and Glide loads it into the view.
        Glide.with(this).load(
            StickerPackLoader.getStickerAssetUri(
                stickerPack!!.identifier,
                stickerPack!!.trayImageFile
            )
        ).into(trayImage)
        // Turns the byte count into a short readable size, for example roughly "1.5 MB" for
        // 1,500,000 bytes.
        packsize.text = Formatter.formatShortFileSize(this, stickerPack!!.totalSize)
        // The lambda reads stickerPack when the button is clicked, not when the listener is set.
        addButton?.setOnClickListener { addStickerPackToWhatsApp(stickerPack!!.identifier, stickerPack!!.name ) }
    }

    /**
     * The listener is set before loadAd, so the load's callbacks reach this activity.
     */
    private fun loadBannerAd() {
        adViewBanner?.setListener(this@IndividualStickerPackDetails)
        adViewBanner?.visibility = View.VISIBLE
        adViewBanner?.loadAd()
    }


    /**
     * detailed_banner_add_text stays hidden while an ad is loaded or displayed, and is shown again
     * whenever loading or display fails.
     */
    override fun onAdLoaded(ad: MaxAd) {
        findViewById<TextView>(R.id.detailed_banner_add_text).visibility=View.GONE
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        findViewById<TextView>(R.id.detailed_banner_add_text).visibility=View.VISIBLE

    }

    override fun onAdDisplayed(ad: MaxAd) {
        findViewById<TextView>(R.id.detailed_banner_add_text).visibility=View.GONE
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        findViewById<TextView>(R.id.detailed_banner_add_text).visibility=View.VISIBLE
    }

    /**
     * Clicks, hiding, expanding and collapsing leave the layout unchanged.
     */
    override fun onAdClicked(ad: MaxAd) {

    }

    override fun onAdHidden(ad: MaxAd) {

    }

    override fun onAdExpanded(ad: MaxAd) {
    }

    override fun onAdCollapsed(ad: MaxAd) {

    }


    /**
     * Holds the activity only through a WeakReference, so a run that outlives the activity does
     * not keep it in memory. Both steps do nothing useful once the reference is cleared.
     */
    class WhiteListCheckAsyncTask(stickerPackDetailsActivity: IndividualStickerPackDetails) :
        AsyncTask<StickerPack, Void, Boolean>() {
        private val stickerPackDetailsActivityWeakReference: WeakReference<IndividualStickerPackDetails>

        init {
            stickerPackDetailsActivityWeakReference = WeakReference(stickerPackDetailsActivity)
        }

        /**
         * Only the first pack passed to execute is checked. If the activity is gone, the result is
         * false.
         */
        override fun doInBackground(vararg stickerPacks: StickerPack): Boolean {
            val stickerPack = stickerPacks[0]
            val stickerPackDetailsActivity = stickerPackDetailsActivityWeakReference.get()
                ?: return false
            return WhitelistCheck.isWhitelisted(
                stickerPackDetailsActivity,
                stickerPack.identifier
            )
        }

        /**
         * Runs on the main thread and is skipped for a cancelled task, so a paused screen does not
         * receive a late result.
         */
        override fun onPostExecute(isWhitelisted: Boolean) {
            val stickerPackDetailsActivity = stickerPackDetailsActivityWeakReference.get()
            stickerPackDetailsActivity?.updateAddUI(isWhitelisted)
        }

    }

    /**
     * The column count is the list width divided by the image size, using integer division. For
     * example, 1080 px / 270 px gives 4 columns, and 1000 px / 270 px gives 3.
     */
    private val pageLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener { setNumColumns(recyclerView!!.width / recyclerView!!.context.resources.getDimensionPixelSize(R.dimen.sticker_pack_details_image_size)) }

    /**
     * notifyDataSetChanged rebinds the items so they are laid out under the new span count.
     */
    fun setNumColumns(numColumns: Int) {
        if (this.numColumns != numColumns) {
            layoutManager!!.spanCount = numColumns
            this.numColumns = numColumns
            if (stickerPreviewAdapter != null) {
                stickerPreviewAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Exactly one of the two views is visible after each call.
     */
    fun updateAddUI(isWhitelisted: Boolean) {

        if (isWhitelisted) {
            findViewById<ConstraintLayout>(R.id.already_added).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.add_to_whatsapp_button).visibility = View.GONE

        } else {
            findViewById<ConstraintLayout>(R.id.already_added).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.add_to_whatsapp_button).visibility = View.VISIBLE
        }
    }

    /**
     * An AsyncTask runs only once, so every resume builds a fresh task and checks the whitelist
     * status again.
     */
    override fun onResume() {
        whiteListCheckAsyncTask =
            WhiteListCheckAsyncTask(this)
        whiteListCheckAsyncTask?.execute(stickerPack)
        super.onResume()
    }

    /**
     * cancel(true) may interrupt the background thread, and it stops onPostExecute from updating
     * the screen.
     */
    override fun onPause() {
        if (whiteListCheckAsyncTask != null && !whiteListCheckAsyncTask!!.isCancelled) {
            whiteListCheckAsyncTask!!.cancel(true)
        }
        super.onPause()
    }

    override fun onDestroy() {
        // Releases the banner view's ad resources before the activity goes away.
        adViewBanner?.destroy()
        if (whiteListCheckAsyncTask != null && !whiteListCheckAsyncTask!!.isCancelled) {
            whiteListCheckAsyncTask!!.cancel(true)
        }
        super.onDestroy()
    }

    /**
     * This class reads only EXTRA_SHOW_UP_BUTTON and EXTRA_STICKER_PACK_DATA.
     */
    companion object {
        const val EXTRA_STICKER_PACK_ID = "sticker_pack_id"
        const val EXTRA_STICKER_PACK_AUTHORITY = "sticker_pack_authority"
        const val EXTRA_STICKER_PACK_NAME = "sticker_pack_name"
        const val EXTRA_STICKER_PACK_WEBSITE = "sticker_pack_website"
        const val EXTRA_STICKER_PACK_EMAIL = "sticker_pack_email"
        const val EXTRA_STICKER_PACK_PRIVACY_POLICY = "sticker_pack_privacy_policy"
        const val EXTRA_STICKER_PACK_TRAY_ICON = "sticker_pack_tray_icon"
        const val EXTRA_SHOW_UP_BUTTON = "show_up_button"
        const val EXTRA_STICKER_PACK_DATA = "sticker_pack"
    }
}
