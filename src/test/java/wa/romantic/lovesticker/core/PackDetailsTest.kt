/*
 * Opens the pack details screen the way SubCatActivity does and checks its header text and sticker
 * grid. It also checks tapping through to the single sticker screen and the Download button's save
 * into the public Pictures folder, including a sticker whose response is cut off. Finally it
 * checks that no banner or native ad is requested without consent. ConsentGranted grants consent
 * for every test; the last test clears it itself, and the rule restores it afterwards.
 */
package wa.romantic.lovesticker.core

import wa.romantic.lovesticker.idleUntil
import android.app.Application
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import wa.romantic.lovesticker.CatalogueHost
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.activities.SingleStickerActivity
import wa.romantic.lovesticker.activities.SubCategoryDetailActivity
import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.model.Sticker
import wa.romantic.lovesticker.model.StickerPack
import org.robolectric.shadows.ShadowLog

/** Job 9: the pack details screen as SubCatActivity opens it. */
@RunWith(RobolectricTestRunner::class)
class PackDetailsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @get:Rule val consent = ConsentGranted()

    @Before
    fun setUp() {
        CatalogueHost.start()
    }

    private fun open(pack: StickerPack): SubCategoryDetailActivity {
        val intent = Intent(app, SubCategoryDetailActivity::class.java)
            .putExtra("stickerPack", pack).putExtra("stickerPackName", pack.name)
        return Robolectric.buildActivity(SubCategoryDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsNameAuthorCountAndStickerGrid() {
        val a = open(hugPack())
        assertEquals("Hug Pack 1", a.findViewById<TextView>(R.id.pack_name).text.toString())
        assertEquals("Love Stickers", a.findViewById<TextView>(R.id.author).text.toString())
        // The count comes from hugPack's five stickers.
        assertEquals("5 Stickers", a.findViewById<TextView>(R.id.pack_size).text.toString())
        val grid = a.findViewById<RecyclerView>(R.id.sticker_list)
        assertEquals(5, grid.adapter!!.itemCount)
        // Grid children appear only after layout and image binding, so the test waits for all
        // five.
        idleUntil("the sticker grid") { grid.childCount == 5 }
        assertEquals("Add to WhatsApp", a.findViewById<TextView>(R.id.tvAddWa).text.toString())
    }

    @Test
    fun tappingAStickerOpensItOnTheSingleStickerScreen() {
        val pack = hugPack()
        val a = open(pack)
        val grid = a.findViewById<RecyclerView>(R.id.sticker_list)
        idleUntil("the sticker grid") { grid.childCount == 5 }
        // Index 2 is the third sticker, purple, whose URL must arrive as currentStickerUrl.
        grid.getChildAt(2).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(SingleStickerActivity::class.java.name, next.component!!.className)
        assertEquals(pack.stickers[2].imageFile, next.getStringExtra("currentStickerUrl"))
        // The pack makes the round trip as a parcelable and must compare equal by value.
        assertEquals(pack, next.getParcelableExtra<StickerPack>("stickerPack"))
    }

    @Test
    fun downloadSavesEveryStickerUnderPicturesStickerPacks() {
        val a = open(hugPack())
        a.findViewById<View>(R.id.btnDownload).performClick()
        // The optional watch-ad dialog; with no ad filled the download goes on.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnWatch).performClick()
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "StickerPacks/Hug Pack 1"
        )
        // Sorted by name to match dir.list() sorted. Only the five stickers are saved here, not
        // the tray.
        val expected = listOf("blue", "green", "pink", "purple", "red").map { "$it.webp" }
        idleUntil("stickers in $dir", 20) {
            // Names alone are not enough: each file must also have content.
            dir.list()?.sorted() == expected && dir.listFiles()!!.all { it.length() > 0 }
        }
    }

    @Test
    fun downloadCutOffKeepsNoPartOfTheSticker() {
        // A third sticker whose body cutOffServer breaks off after 10 bytes.
        val cut = Sticker("http://localhost:${cutOffServer()}/cut.png")
        // hugPack(2) keeps red and pink, and the cut sticker follows them.
        val a = open(hugPack(2).let { it.copy(name = "Cut Pack", stickers = it.stickers + cut) })
        a.findViewById<View>(R.id.btnDownload).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnWatch).performClick()
        idleUntil("the download to end", 20) {
            // The progress dialog is found by its progress view; the download has ended once that
            // dialog is no longer showing.
            ShadowDialog.getShownDialogs().any { it.findViewById<View>(R.id.tvProgressText) != null && !it.isShowing }
        }
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "StickerPacks/Cut Pack")
        // Only the two complete stickers remain; no file at all is left for the cut one.
        assertEquals(listOf("pink.webp", "red.webp"), dir.list()!!.sorted())
    }

    @Test
    fun resumeRequestsNoAdsWithoutConsent() {
        MyApplication.canRequest = false
        ShadowLog.clear()
        open(hugPack())
        Thread.sleep(500) // ad loads log from their own thread
        val loads = ShadowLog.getLogsForTag("AdUnit").map { it.msg }
        // Filters the AdUnit log for the two unit names this screen would load, and expects none
        // of them.
        assertEquals(emptyList<String>(), loads.filter { "bannerSplash" in it || "native_SubDetail_sucess" in it })
    }
}
