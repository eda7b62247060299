/*
 * Drives SingleStickerActivity under Robolectric after CatalogueHost.start(). Each test opens the
 * activity with an intent naming the tapped sticker's image and, where given, its pack. It then
 * clicks share or add and checks what the activity starts. startedBy clicks and polls until a
 * launch is recorded, because both actions finish asynchronously after the click. The add test
 * then reads the result back through StorageManager and through StickerContentProvider, covering
 * the path from button to files on disk. The offline test calls saveImageFromUrl directly while no
 * network is active.
 */
package wa.romantic.lovesticker.core

import wa.romantic.lovesticker.idleUntil
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import wa.romantic.lovesticker.BuildConfig
import wa.romantic.lovesticker.CatalogueHost
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.StickerContentProvider
import wa.romantic.lovesticker.activities.SingleStickerActivity
import wa.romantic.lovesticker.model.Sticker
import wa.romantic.lovesticker.model.StickerPack
import wa.romantic.lovesticker.util.StorageManager
import wa.romantic.lovesticker.util.saveImageFromUrl
import android.net.ConnectivityManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 11: one sticker of a pack, opened from the pack details grid. */
@RunWith(RobolectricTestRunner::class)
class SingleStickerTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val pack = hugPack(3) // red, pink, purple

    @get:Rule val consent = ConsentGranted()

    @Before
    fun setUp() {
        CatalogueHost.start()
    }

    /**
     * When pack is null, the image is still taken from this.pack, but no stickerPack extra is
     * sent. That is how addRefusesAStickerNotInThePackOrNotDownloaded reaches the "Sticker not
     * found" branch.
     */
    private fun open(position: Int, pack: StickerPack? = this.pack): SingleStickerActivity {
        val intent = Intent(app, SingleStickerActivity::class.java)
            .putExtra("currentStickerUrl", (pack ?: this.pack).stickers[position].imageFile)
        if (pack != null) intent.putExtra("stickerPack", pack)
        // setup() runs create, start, postCreate, resume and visible, so the views exist before
        // the tests look them up.
        return Robolectric.buildActivity(SingleStickerActivity::class.java, intent).setup().get()
    }

    private fun startedBy(a: SingleStickerActivity, button: Int): Intent {
        a.findViewById<View>(button).performClick()
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it off
        // with nextStartedActivity.
        idleUntil("a started activity", 20) { shadowOf(a).peekNextStartedActivity() != null }
        return shadowOf(a).nextStartedActivity
    }

    @Test
    fun opensAtTheTappedStickerAndSharesItThroughTheFileProvider() {
        val a = open(1)
        // Index 1 of three stickers is shown one-based as "2 of 3", and the pager starts on that
        // same index.
        assertEquals("2 of 3", a.findViewById<TextView>(R.id.pageIndicator).text.toString())
        assertEquals(1, a.findViewById<ViewPager2>(R.id.SingleSticImage).currentItem)

        val chooser = startedBy(a, R.id.shareButton)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The inner SEND intent must carry the read grant, or the receiving app could not open the
        // provider URI.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("${BuildConfig.APPLICATION_ID}.fileprovider", uri.authority)
        val bytes = app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        // Reading through the content resolver proves the URI resolves to real bytes; bytes 1 to 3
        // of a PNG signature spell "PNG".
        assertEquals("PNG", String(bytes, 1, 3))
    }

    @Test
    fun addSavesTheStickerOnScreenAsAThreeStickerPackAndAsksWhatsApp() {
        val a = open(0)
        a.findViewById<ViewPager2>(R.id.SingleSticImage).currentItem = 2 // the user swipes on
        // The indicator must follow the pager, so the add that follows acts on index 2, purple.
        assertEquals("3 of 3", a.findViewById<TextView>(R.id.pageIndicator).text.toString())

        val enable = startedBy(a, R.id.add_to_whatsapp_button)
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", enable.action)
        assertEquals(BuildConfig.CONTENT_PROVIDER_AUTHORITY, enable.getStringExtra("sticker_pack_authority"))
        assertEquals("Hug Pack 1", enable.getStringExtra("sticker_pack_name"))
        val id = enable.getStringExtra("sticker_pack_id")!!
        // The saved pack gets its own identifier, different from the source pack's 101.
        assertTrue(id != "101")

        // single fails the test if none, or more than one, of the stored packs has that
        // identifier.
        val saved = StorageManager().retrieveStickerPack("stickerPacks").single { it.identifier.toString() == id }
        // The chosen sticker comes first and is padded with two transparent images, since WhatsApp
        // needs at least three stickers in a pack.
        assertEquals(
            listOf(pack.stickers[2].imageFile, "transparent.png", "transparent1.png"),
            saved.stickers.map { it.imageFile }
        )

        // What WhatsApp reads of it through the provider: three stickers and the tray, all on disk.
        Robolectric.setupContentProvider(StickerContentProvider::class.java, BuildConfig.CONTENT_PROVIDER_AUTHORITY)
        val base = "content://${BuildConfig.CONTENT_PROVIDER_AUTHORITY}"
        val names = app.contentResolver.query(Uri.parse("$base/stickers/$id"), null, null, null, null)!!
            .use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }
        // The provider reports the file name purple.webp, while the stored pack keeps the
        // sticker's imageFile value, so the two lists differ in their first entry.
        assertEquals(listOf("purple.webp", "transparent.png", "transparent1.png"), names)
        val dir = File(app.filesDir, "stickers_asset/$id")
        // The tray icon is served as well; every file must be non-empty and byte-identical to its
        // copy under stickers_asset/<id>.
        for (name in names + "tray_red.webp") {
            val served = app.contentResolver.openInputStream(Uri.parse("$base/stickers_asset/$id/$name"))!!
                .use { it.readBytes() }
            assertTrue(name, served.isNotEmpty() && served.contentEquals(File(dir, name).readBytes()))
        }
    }

    @Test
    fun addRefusesAStickerNotInThePackOrNotDownloaded() {
        // With no pack extra, the activity refuses at once with a toast, so no waiting is needed.
        open(0, pack = null).findViewById<View>(R.id.add_to_whatsapp_button).performClick()
        assertEquals("Sticker not found", ShadowToast.getTextOfLatestToast())

        // Replaces the first sticker with one that cannot be downloaded and keeps the other two.
        val gone = pack.copy(stickers = listOf(Sticker("http://localhost:8765/img/gone.png")) + pack.stickers.drop(1))
        val a = open(0, gone)
        a.findViewById<View>(R.id.add_to_whatsapp_button).performClick()
        // Waits until the toast differs from the previous case's message, because the download
        // failure is reported asynchronously.
        idleUntil("the error toast", 20) { ShadowToast.getTextOfLatestToast() != "Sticker not found" }
        assertEquals("Error while adding sticker to WhatsApp.", ShadowToast.getTextOfLatestToast())
        // A failed add leaves nothing behind: the latest dialog is closed, nothing is started and
        // no pack is stored.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(a).nextStartedActivity)
        assertTrue(StorageManager().retrieveStickerPack("stickerPacks").isEmpty())
    }

    @Test
    fun offlineDownloadKeepsTheSavedImage() {
        // The file already holds content; with no active network, the download must leave it
        // untouched.
        val file = File(app.filesDir, "red.webp").apply { writeText("saved") }
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        runBlocking { file.saveImageFromUrl(app, pack.stickers[0].imageFile) }
        assertEquals("saved", file.readText())
    }
}
