/*
 * Walks the main user paths through MainActivity, SubCatActivity and SettingActivity. setUp starts
 * the catalogue host, selects English, marks the app as started, grants notification permission
 * and sets MyApplication.canRequest. tearDown destroys every launched controller and clears that
 * static again, so no test leaks state into the next. bindRow creates and binds a row through the
 * adapter itself, so tests can read titles and click rows without a layout pass. Each test then
 * asserts the intents that the screens start.
 */
package wa.romantic.lovesticker.home

import wa.romantic.lovesticker.idleUntil
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import wa.romantic.lovesticker.CatalogueHost
import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.activities.ExitActivity
import wa.romantic.lovesticker.activities.MainActivity
import wa.romantic.lovesticker.activities.SettingActivity
import wa.romantic.lovesticker.activities.SubCatActivity
import wa.romantic.lovesticker.activities.SubCategoryDetailActivity
import wa.romantic.lovesticker.adapter.CatageroyAdapter
import wa.romantic.lovesticker.adapter.CategoryWithAdsAdapterShimmner
import wa.romantic.lovesticker.adapter.PackAdapter
import wa.romantic.lovesticker.language.LanguageActivity
import wa.romantic.lovesticker.model.StickerPack
import wa.romantic.lovesticker.util.StorageManager
import wa.romantic.lovesticker.util.baseConfig
import java.time.Duration

/** Binds row [position] of [list] as the list itself would and returns its holder. */
internal fun bindRow(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
    val adapter = list.adapter!!
    @Suppress("UNCHECKED_CAST")
    val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    // The holder is created for the row's own view type, so ad, shimmer and pack rows each get
    // their matching holder class.
    return a.createViewHolder(list, a.getItemViewType(position)).also { a.bindViewHolder(it, position) }
}

internal fun RecyclerView.ViewHolder.title(): String =
    itemView.findViewById<TextView>(R.id.sticker_pack_title).text.toString()

/** Jobs 5, 6 and 8 as the user meets them: home grid, category packs, back and rating, settings. */
@RunWith(RobolectricTestRunner::class)
class HomeJourneyTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    // Every launched controller is kept here so tearDown can destroy it.
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        CatalogueHost.start()
        app.baseConfig.selectedLanguage = "en"
        app.baseConfig.appStarted = true
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A static of the app: the splash sets it once consent is granted, which the stand-in grants.
        MyApplication.canRequest = true
    }

    @After
    fun tearDown() {
        // MainActivity registers with the process-wide EventBus until onDestroy.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        MyApplication.canRequest = false
    }

    private fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { controllers += it }.setup().get()

    @Test
    fun homeShowsTranslatedCategoriesAfterShimmerAndTapOpensPacks() {
        // Built step by step rather than with setup(), so the adapter can be checked between start
        // and resume.
        val controller = Robolectric.buildActivity(MainActivity::class.java).also { controllers += it }
        val main = controller.create().start().get()
        val grid = main.binding.mainCat
        // The catalogue's answer waits in the main looper's queue: the shimmer shows meanwhile.
        assertTrue("${grid.adapter}", grid.adapter is CategoryWithAdsAdapterShimmner)
        controller.postCreate(null).resume().visible()

        idleUntil("categories") { grid.adapter is CatageroyAdapter }
        val adapter = grid.adapter as CatageroyAdapter
        val rows = 0 until adapter.itemCount
        // Ad slots sit at rows 2 and 9, so 13 rows hold the 11 categories.
        assertEquals(listOf(2, 9), rows.filter { adapter.isAdPosition(it) })
        val titles = rows.filterNot { adapter.isAdPosition(it) }.map { bindRow(grid, it).title() }
        assertEquals(
            listOf(
                "Hug Stickers", "Arabic Couple", "Desi Couple", "Family Love", "Kiss Stickers",
                "Trending Love", "Wedding Couple", "Festival Romance", "Sports Couple",
                "Birthday Couple", "For You Stickers"
            ), titles
        )

        // Row 3 comes after the ad row: the third category.
        bindRow(grid, 3).itemView.performClick()
        // Idling lets the click's start of SubCatActivity be recorded.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SubCatActivity::class.java.name, next.component?.className)
        // The key is zero-based: the third category is MainCat2, and CATEGORY_NAME1 carries its
        // title.
        assertEquals("MainCat2", next.getStringExtra("CATEGORY_NAME"))
        assertEquals("Desi Couple", next.getStringExtra("CATEGORY_NAME1"))
        assertEquals("Spread love one sticker at a time", next.getStringExtra("CATEGORY_NAME2"))
    }

    @Test
    fun categoryShowsTitledPacksSavesThemAndTapOpensDetails() {
        val intent = Intent(app, SubCatActivity::class.java)
            .putExtra("CATEGORY_NAME", "MainCat0")
            .putExtra("CATEGORY_NAME1", "Hug Stickers")
        val sub = launch(SubCatActivity::class.java, intent)
        val list = sub.findViewById<RecyclerView>(R.id.sticker_pack_list)
        assertEquals("Hug Stickers", sub.findViewById<TextView>(R.id.title).text.toString())

        // Until the packs arrive the list holds only its three reserved (shimmer) rows.
        idleUntil("packs") { list.adapter!!.itemCount > 3 }
        val first = bindRow(list, 0)
        assertTrue(first is PackAdapter.StickerPackViewHolder)
        assertEquals("Comforting Hug", first.title())
        assertEquals("Cute Couple Hug", bindRow(list, 2).title())
        // Opening the category stores its packs, identifiers 101 to 107, under the stickerPacks
        // key.
        assertEquals((101..107).toList(), StorageManager().retrieveStickerPack("stickerPacks").map { it.identifier })

        first.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(sub).nextStartedActivity
        assertEquals(SubCategoryDetailActivity::class.java.name, next.component?.className)
        assertEquals(101, next.getParcelableExtra<StickerPack>("stickerPack")?.identifier)
        // The pack is passed as a Parcelable with all five of its stickers.
        assertEquals(5, next.getParcelableExtra<StickerPack>("stickerPack")?.stickers?.size)
        assertEquals("Comforting Hug", next.getStringExtra("stickerPackName"))
        assertEquals("MainCat0", next.getStringExtra("stickerPackName1"))
    }

    @Test
    fun backAsksRatingLowRatingMailsFeedbackThenBackOffersExit() {
        val main = launch(MainActivity::class.java)
        // The first back press shows the rating dialog instead of leaving.
        main.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)

        dialog.findViewById<android.view.View>(R.id.star3)!!.performClick()
        // Three stars counts as low and leads to a feedback mail; four stars opens the store (see
        // HomeRulesTest). The clock is advanced 300 ms so that the delayed work posted by the
        // click runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(dialog.isShowing)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data?.scheme)

        // After a low rating, the next back press starts ExitActivity instead of asking again.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(ExitActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun drawerOpensSettingsWhoseItemsFireTheirIntents() {
        val main = launch(MainActivity::class.java)
        main.binding.openDrawerIcon.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, opened.component?.className)

        // The recorded intent is used to launch SettingActivity, so the screen receives the same
        // extras.
        val settings = launch(SettingActivity::class.java, opened)
        // Each tap takes its intent off the queue, so taps never read each other's intents.
        fun tap(id: Int): Intent {
            settings.findViewById<android.view.View>(id).performClick()
            return shadowOf(settings).nextStartedActivity
        }
        val store = "https://play.google.com/store/apps/details?id=${app.packageName}"
        // Rate opens the market scheme, while share sends the web store link as text.
        assertEquals("market://details?id=${app.packageName}", tap(R.id.rateUs).dataString)
        val share = tap(R.id.sahreApp).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(app.getString(R.string.privacy_policy_url), tap(R.id.policy).dataString)
        assertEquals("https://play.google.com/store/apps/developer?id=Kalmzee", tap(R.id.moreApps).dataString)
        val language = tap(R.id.langauge)
        assertEquals(LanguageActivity::class.java.name, language.component?.className)
        // The language screen is told it was opened from settings.
        assertTrue(language.getBooleanExtra(LanguageActivity.FROM_SETTINGS, false))
        assertFalse(settings.isFinishing)
        settings.findViewById<android.view.View>(R.id.btn_close).performClick()
        assertTrue(settings.isFinishing)
    }
}
