/*
 * Drives the pack details screen's Add to WhatsApp button from click to WhatsApp's enable intent.
 * Clicking Add checks off the main thread whether every file of the pack is in the app's
 * stickers_asset folder. If any file is missing, it starts DownloadStickers, which saves each
 * image there and returns RESULT_OK; the details screen then sends the enable-pack intent. The
 * saved files are read back through the app's content provider. Further tests cover a missing
 * file, a complete folder, leaving mid-download, no ad consent, and a pack WhatsApp already lists.
 */
package wa.romantic.lovesticker.core

import wa.romantic.lovesticker.idleUntil
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import wa.romantic.lovesticker.BuildConfig
import wa.romantic.lovesticker.CatalogueHost
import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.StickerContentProvider
import wa.romantic.lovesticker.activities.DownloadStickers
import wa.romantic.lovesticker.activities.SubCategoryDetailActivity
import wa.romantic.lovesticker.model.StickerPack
import wa.romantic.lovesticker.util.StorageManager
import wa.romantic.lovesticker.util.generateFileName

/** Jobs 9, 10, 13: Add to WhatsApp on the pack details screen, through DownloadStickers. */
@RunWith(RobolectricTestRunner::class)
class AddToWhatsAppTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * The action the details screen must put on the intent it sends to WhatsApp.
     */
    private val enableAction = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"

    /**
     * Grants consent so the ad paths run; the rule restores the earlier value afterwards.
     */
    @get:Rule val consent = ConsentGranted()

    @Before
    fun setUp() {
        CatalogueHost.start()
    }

    /**
     * The intent carries the parcelable pack and its name under the keys the screen reads, and
     * setup() drives the activity through create, start and resume.
     */
    private fun open(pack: StickerPack): SubCategoryDetailActivity {
        val intent = Intent(app, SubCategoryDetailActivity::class.java)
            .putExtra("stickerPack", pack).putExtra("stickerPackName", pack.name)
        return Robolectric.buildActivity(SubCategoryDetailActivity::class.java, intent).setup().get()
    }

    /** Add runs the whitelist check off the main thread, then starts the next screen. */
    private fun clickAdd(a: Activity): Intent {
        a.findViewById<View>(R.id.btnAddToWhatsapp).performClick()
        // Polls because the check runs on another thread. peek leaves the intent queued for
        // nextStartedActivity to take.
        idleUntil("a started activity") { shadowOf(a).peekNextStartedActivity() != null }
        return shadowOf(a).nextStartedActivity
    }

    /**
     * The folder the provider serves as stickers_asset/<identifier>, e.g. stickers_asset/101 for
     * hugPack.
     */
    private fun packDir(pack: StickerPack) = File(app.filesDir, "stickers_asset/${pack.identifier}")

    /**
     * Writes a one-character file for each sticker and the tray, named as generateFileName maps
     * each URL, so the all-present check passes without a download.
     */
    private fun fillPackDir(pack: StickerPack) {
        packDir(pack).mkdirs()
        (pack.stickers.map { it.imageFile } + pack.trayImageFile)
            .forEach { File(packDir(pack), generateFileName(it)).writeText("x") }
    }

    /** Re-encoded by Bitmap.compress(WEBP); Robolectric's legacy graphics writes that as PNG. */
    private fun File.isImage() =
        String(readBytes().copyOfRange(8, 12)) == "WEBP" || javax.imageio.ImageIO.read(this) != null

    @Test
    fun addDownloadsThePackThenAsksWhatsAppToEnableIt() {
        // Identifier 101 is what comes back as sticker_pack_id "101" in the enable intent.
        val pack = hugPack()
        StorageManager().saveList("stickerPacks", listOf(pack)) // as SubCatActivity stores its packs
        val details = open(pack)

        val toDownload = clickAdd(details)
        assertEquals(DownloadStickers::class.java.name, toDownload.component!!.className)
        val download = Robolectric.buildActivity(DownloadStickers::class.java, toDownload).setup().get()
        // Waits with a longer limit, since every image is fetched and re-encoded before the screen
        // finishes.
        idleUntil("DownloadStickers to finish", 30) { download.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(download).resultCode)
        // The progress text counts only the five stickers, not the tray.
        assertEquals("Downloading sticker 5 of 5", download.findViewById<TextView>(R.id.progressText).text.toString())
        // The tray file plus the five sticker files, each named from its URL's last segment.
        for (name in listOf("tray_red", "red", "pink", "purple", "blue", "green")) {
            assertTrue("$name.webp", File(packDir(pack), "$name.webp").isImage())
        }

        // Hands DownloadStickers' OK result back to the details screen, which is what makes it
        // send the enable intent.
        shadowOf(details).receiveResult(toDownload, Activity.RESULT_OK, null)
        val enable = shadowOf(details).nextStartedActivity
        assertEquals(enableAction, enable.action)
        assertEquals("101", enable.getStringExtra("sticker_pack_id"))
        assertEquals(BuildConfig.CONTENT_PROVIDER_AUTHORITY, enable.getStringExtra("sticker_pack_authority"))
        assertEquals("Hug Pack 1", enable.getStringExtra("sticker_pack_name"))

        // WhatsApp then reads the pack through the provider the intent names: the files just saved.
        Robolectric.setupContentProvider(StickerContentProvider::class.java, BuildConfig.CONTENT_PROVIDER_AUTHORITY)
        val base = "content://${BuildConfig.CONTENT_PROVIDER_AUTHORITY}"
        // The stickers/<id> query returns one row per sticker with the file name in column 0, in
        // pack order and without the tray.
        val names = app.contentResolver.query(Uri.parse("$base/stickers/101"), null, null, null, null)!!
            .use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }
        assertEquals(listOf("red", "pink", "purple", "blue", "green").map { "$it.webp" }, names)
        for (name in names + "tray_red.webp") {
            // Every file the provider serves must match the saved file byte for byte, the tray
            // included.
            val bytes = app.contentResolver.openInputStream(Uri.parse("$base/stickers_asset/101/$name"))!!.use { it.readBytes() }
            assertTrue(name, bytes.contentEquals(File(packDir(pack), name).readBytes()))
        }

        // A second Add finds every file and goes straight to WhatsApp.
        assertEquals(enableAction, clickAdd(details).action)
    }

    @Test
    fun oneMissingFileSendsAddThroughTheDownloadAgain() {
        val pack = hugPack()
        // The pack is first made complete; removing a single sticker is then enough to send Add
        // back through the download.
        fillPackDir(pack)
        File(packDir(pack), "purple.webp").delete()
        assertEquals(DownloadStickers::class.java.name, clickAdd(open(pack)).component!!.className)

        // Identifier 102 gives this pack a separate folder, so there only the tray file is
        // missing.
        val trayGone = hugPack().copy(identifier = 102)
        fillPackDir(trayGone)
        File(packDir(trayGone), "tray_red.webp").delete()
        assertEquals(DownloadStickers::class.java.name, clickAdd(open(trayGone)).component!!.className)
    }

    @Test
    fun downloadScreenReturnsAtOnceWhenEveryFileIsPresent() {
        val pack = hugPack()
        fillPackDir(pack)
        val intent = Intent(app, DownloadStickers::class.java).putExtra("stickerPack", pack)
        val download = Robolectric.buildActivity(DownloadStickers::class.java, intent).setup().get()
        // With every file present, the screen finishes during setup, with no waiting.
        assertTrue(download.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(download).resultCode)
        assertEquals("x", File(packDir(pack), "red.webp").readText()) // nothing fetched again
        assertEquals("", download.findViewById<TextView>(R.id.pageIndicator).text.toString()) // no ad pages
    }

    @Test
    fun leavingTheDownloadScreenStopsTheDownload() {
        val intent = Intent(app, DownloadStickers::class.java).putExtra("stickerPack", hugPack())
        val controller = Robolectric.buildActivity(DownloadStickers::class.java, intent).setup()
        val progress = controller.get().findViewById<TextView>(R.id.progressText)
        // Waits for the first step's text, so the download is known to be running before the
        // screen is left.
        idleUntil("the first step", 20) { progress.text.toString() == "Please wait…" }
        controller.pause().stop().destroy()
        val end = System.currentTimeMillis() + 2500 // past the next step, 1.5 s on
        idleUntil { System.currentTimeMillis() > end }
        // The text is unchanged, so no later step ran after the screen was destroyed.
        assertEquals("Please wait…", progress.text.toString())
    }

    @Test
    fun downloadWithoutAdConsentStillReturnsOk() {
        MyApplication.canRequest = false // no rewarded ad ready and the interstitial not allowed
        val pack = hugPack()
        val intent = Intent(app, DownloadStickers::class.java).putExtra("stickerPack", pack)
        val download = Robolectric.buildActivity(DownloadStickers::class.java, intent).setup().get()
        idleUntil("DownloadStickers to finish", 30) { download.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(download).resultCode)
        assertTrue(File(packDir(pack), "green.webp").isImage())
    }

    @Test
    fun packAlreadyInWhatsAppIsShownAddedAndNotSentAgain() {
        // The whitelist registered for com.whatsapp reports pack 101 as held.
        installWhatsApp("com.whatsapp", "101")
        val pack = hugPack()
        fillPackDir(pack)
        val a = open(pack)
        assertEquals("Already Added", a.findViewById<TextView>(R.id.tvAddWa).text.toString())
        a.findViewById<View>(R.id.btnAddToWhatsapp).performClick()
        idleUntil("the already-added toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("This Pack is already added", ShadowToast.getTextOfLatestToast())
        // Neither the download screen nor the enable intent was started.
        assertNull(shadowOf(a).nextStartedActivity)
        // Pack 102 is not in the whitelist, so its button offers Add again.
        val other = open(hugPack().copy(identifier = 102))
        assertEquals("Add to WhatsApp", other.findViewById<TextView>(R.id.tvAddWa).text.toString())
    }
}
