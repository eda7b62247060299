/*
 * Robolectric tests for WellComeScreen, which reads the packs saved under the "stickerPacks" key
 * through StorageManager, validates them and shows a start button that opens MainActivity with the
 * packs. downloadedPack writes a pack's tray and sticker files where this screen and
 * StickerPackValidatorTest look for them. start builds the screen and moves the main looper's
 * clock past its 4 s wait, and idleUntil then waits out the background load. Each test expects
 * either the button shown and the packs passed on, or a toast with the button left hidden.
 */
package wa.romantic.lovesticker.other

import wa.romantic.lovesticker.idleUntil
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.activities.MainActivity
import wa.romantic.lovesticker.activities.WellComeScreen
import wa.romantic.lovesticker.model.Sticker
import wa.romantic.lovesticker.model.StickerPack
import wa.romantic.lovesticker.util.StorageManager
import wa.romantic.lovesticker.whatsappsticker.StickerPackLoader
import java.io.File
import java.time.Duration
import java.util.Base64

/** A 1x1 PNG of 70 bytes. */
internal val TINY_IMAGE: ByteArray = Base64.getDecoder()
    .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR4nGP4z8DwHwAFAAH/iZk9HQAAAABJRU5ErkJggg==")

/**
 * A catalogue pack as DownloadStickers leaves it: tray and [count] stickers (70 bytes each) saved
 * in filesDir/stickers_asset/<id>/ under generateFileName of their URLs.
 */
internal fun downloadedPack(id: Int, count: Int = 3): StickerPack {
    // This is the same folder StickerPackLoader.getStickerPackFolder returns for id, which is
    // where the tests delete files. mkdirs lets a second call with the same id reuse the folder
    // and overwrite its files.
    val dir = File(RuntimeEnvironment.getApplication().filesDir, "stickers_asset/$id").apply { mkdirs() }
    // Local names follow from the URLs given below: s-34-3.png becomes s_34_3.webp and tray-34.png
    // becomes tray_34.webp, the names the refusal messages use.
    File(dir, "tray_$id.webp").writeBytes(TINY_IMAGE)
    (1..count).forEach { File(dir, "s_${id}_$it.webp").writeBytes(TINY_IMAGE) }
    return StickerPack(
        identifier = id, name = "Pack $id", publisher = "Me",
        trayImageFile = "http://localhost:8765/img/tray-$id.png",
        stickers = (1..count).map { Sticker("http://localhost:8765/img/s-$id-$it.png") }
    )
}

/** Idles the main looper until [done] holds, while background work (AsyncTask) runs; 10 s at most. */
/** Job 17: the welcome screen of the other version. */
@RunWith(RobolectricTestRunner::class)
class WellComeScreenTest {
    private fun start(): WellComeScreen {
        val screen = buildActivity(WellComeScreen::class.java).setup().get()
        // The packs load after the 4 s left to an app-open ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        return screen
    }

    @Test
    fun validStoredPacksLetStartOpenMainActivityWithThem() {
        StorageManager().saveList("stickerPacks", listOf(downloadedPack(11), downloadedPack(12, 4)))
        val screen = start()
        val startButton = screen.findViewById<View>(R.id.startButton)
        idleUntil { startButton.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.progress).visibility)

        startButton.performClick()
        val main = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        val packs = main.getParcelableArrayListExtra("sticker_pack_list", StickerPack::class.java)!!
        assertEquals(listOf(11, 12), packs.map { it.identifier })
        // Each file holds 70 bytes and totalSize counts the tray too. Pack 11 is 1 tray + 3
        // stickers = 4 × 70 = 280, and pack 12 is 1 + 4 = 5 × 70 = 350.
        assertEquals(listOf(280L, 350L), packs.map { it.totalSize })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun oneStoredPackIsEnoughAndALoadCutByAPauseStartsAgainOnResume() {
        StorageManager().saveList("stickerPacks", listOf(downloadedPack(11)))
        val controller = buildActivity(WellComeScreen::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)) // the load starts
        controller.pause() // the user leaves before the packs arrive
        controller.resume()
        val startButton = controller.get().findViewById<View>(R.id.startButton)
        // If the pause dropped the load and resume did not start it again, the button would stay
        // hidden and idleUntil would fail.
        idleUntil { startButton.visibility == View.VISIBLE }
    }

    @Test
    fun noStoredPacksSaySo() {
        val screen = start()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("could not find any packs", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.startButton).visibility)
    }

    @Test
    fun aPackWithAMissingStickerFileStopsTheLoad() {
        val broken = downloadedPack(13)
        File(StickerPackLoader.getStickerPackFolder(RuntimeEnvironment.getApplication(), 13), "s_13_2.webp").delete()
        // The valid pack 11 comes first, yet the broken pack 13 still stops the whole load, and
        // the toast names its missing file.
        StorageManager().saveList("stickerPacks", listOf(downloadedPack(11), broken))
        val screen = start()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("pack 13: sticker s_13_2.webp is missing", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.startButton).visibility)
    }
}
