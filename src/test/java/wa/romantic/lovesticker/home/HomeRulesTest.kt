/*
 * Checks the rules behind the home screens, each test setting up only what it needs. It covers
 * MainActivity's rating dialog on back, and PackAdapter's mix of shimmer, ad and pack rows. It
 * also covers JsonDataSource against an unreachable catalogue and an unknown category. The adapter
 * test hosts a bare RecyclerView in ExitActivity and binds rows through bindRow, so no layout pass
 * is needed.
 */
package wa.romantic.lovesticker.home

import wa.romantic.lovesticker.idleUntil
import android.Manifest
import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import wa.romantic.lovesticker.CatalogueHost
import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.activities.ExitActivity
import wa.romantic.lovesticker.activities.MainActivity
import wa.romantic.lovesticker.adapter.PackAdapter
import wa.romantic.lovesticker.firebase.JsonDataSource
import wa.romantic.lovesticker.model.Sticker
import wa.romantic.lovesticker.model.StickerPack
import wa.romantic.lovesticker.util.baseConfig
import java.net.ServerSocket
import java.time.Duration

/** The rules under jobs 5 and 8: rating thresholds, pack rows and ad slots, catalogue failures. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        app.baseConfig.selectedLanguage = "en"
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        MyApplication.canRequest = false // a static other tests may have set
    }

    @Test
    fun highRatingOpensStorePageAndBackAsksAgain() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.onBackPressedDispatcher.onBackPressed()
        val first = ShadowDialog.getLatestDialog() as AlertDialog
        // Four stars counts as high.
        first.findViewById<View>(R.id.star4)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)
        // isAlready stays false, so the rating is asked again on the next back press.
        assertFalse(app.baseConfig.isAlready)

        main.onBackPressedDispatcher.onBackPressed()
        // No activity starts; instead a new dialog is shown.
        assertNull(shadowOf(main).nextStartedActivity)
        val again = ShadowDialog.getLatestDialog()
        assertNotSame(first, again)
        assertTrue(again.isShowing)
        // Destroyed explicitly, as HomeJourneyTest does for its controllers.
        controller.pause().stop().destroy()
    }

    @Test
    fun packRowsKeepAdSlotsAndTitlesFollowPackIndex() {
        val host = Robolectric.buildActivity(ExitActivity::class.java).setup().get()
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        // Eleven packs with identifiers 0 to 10, each holding one sticker.
        val packs = (0..10).map { StickerPack(identifier = it, name = "Pack $it", stickers = listOf(Sticker("s"))) }
        fun show(packs: List<StickerPack>, ads: Boolean) {
            // The trailing lambda ignores clicks.
            list.adapter = PackAdapter(host, host, packs.toMutableList(), "Hug Stickers", "MainCat0", ads) { _, _ -> }
        }

        show(emptyList(), true)
        // An empty list still gives three shimmer rows.
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue((0..2).all { bindRow(list, it) is PackAdapter.ShimmerViewHolder })

        show(packs, true)
        val rows = (0 until list.adapter!!.itemCount).map { bindRow(list, it) }
        // Eleven packs plus ad slots at rows 1, 6 and 9 give 14 rows.
        assertEquals(14, rows.size)
        assertEquals(listOf(1, 6, 9), rows.indices.filter { rows[it] is PackAdapter.NativeAdViewHolder })
        assertEquals("Comforting Hug", rows[0].title())
        assertEquals("Cute Couple Hug", rows[2].title())
        assertEquals("Romantic Hug", rows[7].title()) // pack 5, after two ad rows
        assertEquals("Warm Hug", rows[12].title()) // pack 9
        assertEquals("Pack 10", rows[13].title()) // beyond the fixed titles: the pack's own name

        show(packs, false) // ads off: the slot stays a row but shows nothing
        val slot = bindRow(list, 1) as PackAdapter.NativeAdViewHolder
        // With ads off, the slot's ad container is hidden.
        assertEquals(View.GONE, slot.itemView.findViewById<View>(R.id.ad_container).visibility)
    }

    @Test
    fun catalogueNobodyServesCallsBackNothingAndUnknownCategoryHasNoPacks() {
        // Port 0 asks the OS for a free port; once the socket closes, no server answers there.
        val port = ServerSocket(0).use { it.localPort } // closed again: nothing listens there
        val url = "http://localhost:$port/catalogue.json"
        // A context whose resources return the dead URL for catalogue_url and pass every other
        // lookup through, so JsonDataSource is pointed at that URL.
        val nowhere = object : ContextWrapper(app) {
            private val res = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
                override fun getString(id: Int): String =
                    if (id == R.string.catalogue_url) url else super.getString(id)
            }
            override fun getResources(): Resources = res
        }
        var called = false
        JsonDataSource(nowhere).getCategories { called = true }
        JsonDataSource(nowhere).getStickerPacksForCategory("MainCat0") { called = true }
        // Each failure logs the URL under the JsonDataSource tag; waiting for two entries ensures
        // both requests have failed.
        idleUntil("both failures logged") {
            ShadowLog.getLogsForTag("JsonDataSource").count { url in it.msg } == 2
        }
        // Idling runs anything posted to the main thread, which shows that neither callback is
        // called on failure.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(called)

        CatalogueHost.start()
        var packs: List<StickerPack>? = null
        // A category missing from the catalogue yields an empty list rather than no call.
        JsonDataSource(app).getStickerPacksForCategory("NoSuchCategory") { packs = it }
        idleUntil("packs") { packs != null }
        assertEquals(emptyList<StickerPack>(), packs)
    }
}
