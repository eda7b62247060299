/*
 * Checks StickerContentProvider's answers to the queries WhatsApp makes, plus WhitelistCheck.
 * setUp stores two packs, writes pack 101's tray and sticker files plus one stray file, and
 * registers the provider only after that. rows turns each cursor row into a map from column name
 * to value, and read opens a file URI as a string, so assertions can name columns and paths
 * directly. Pack 102 is stored but has no files on disk.
 */
package wa.romantic.lovesticker.core

import android.app.Application
import android.database.Cursor
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.FileNotFoundException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import wa.romantic.lovesticker.BuildConfig
import wa.romantic.lovesticker.StickerContentProvider
import wa.romantic.lovesticker.util.StorageManager
import wa.romantic.lovesticker.util.WhitelistCheck

/** Jobs 12 and 13: WhatsApp's side, reading the stored packs through the sticker provider. */
@RunWith(RobolectricTestRunner::class)
class StickerProviderTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val base = "content://${BuildConfig.CONTENT_PROVIDER_AUTHORITY}"
    private val pack = hugPack(3)
    /**
     * A getter, so the folder resolves against the filesDir of the current test's application.
     */
    private val dir get() = File(app.filesDir, "stickers_asset/101")

    @Before
    fun setUp() {
        // Two packs stored as SubCatActivity stores them; pack 101's files as DownloadStickers saves them.
        StorageManager().saveList("stickerPacks", listOf(pack, hugPack().copy(identifier = 102, name = "Hug Pack 2")))
        dir.mkdirs()
        // Each file's content names the file, so read can show which file was served.
        listOf("tray_red", "red", "pink", "purple").forEach { File(dir, "$it.webp").writeText("webp:$it") }
        File(dir, "stray.webp").writeText("not of the pack")
        Robolectric.setupContentProvider(StickerContentProvider::class.java, BuildConfig.CONTENT_PROVIDER_AUTHORITY)
    }

    /**
     * Every value is read as a string, so numeric flags such as animated_sticker_pack compare as
     * text like "0".
     */
    private fun rows(path: String): List<Map<String, String?>> =
        app.contentResolver.query(Uri.parse("$base/$path"), null, null, null, null)!!.use { c: Cursor ->
            List(c.count) { c.moveToPosition(it); c.columnNames.associateWith { col -> c.getString(c.getColumnIndexOrThrow(col)) } }
        }

    private fun read(path: String) =
        app.contentResolver.openInputStream(Uri.parse("$base/$path"))!!.use { String(it.readBytes()) }

    @Test
    fun answersWhatsAppsQueriesForSavedPacksAndOpensTheirFiles() {
        val all = rows("metadata")
        // Packs come back in the order of the stored list.
        assertEquals(listOf("101", "102"), all.map { it["sticker_pack_identifier"] })
        val one = rows("metadata/101").single()
        assertEquals("Hug Pack 1", one["sticker_pack_name"])
        assertEquals("Love Stickers", one["sticker_pack_publisher"])
        assertEquals("tray_red.webp", one["sticker_pack_icon"])
        assertEquals("0", one["animated_sticker_pack"])
        // Only the presence of these two columns is checked, not their values.
        assertTrue(one.containsKey("image_data_version") && one.containsKey("whatsapp_will_not_cache_stickers"))

        assertEquals(listOf("red.webp", "pink.webp", "purple.webp"), rows("stickers/101").map { it["sticker_file_name"] })
        assertEquals("webp:tray_red", read("stickers_asset/101/tray_red.webp"))
        assertEquals("webp:pink", read("stickers_asset/101/pink.webp"))
        assertEquals("image/webp", app.contentResolver.getType(Uri.parse("$base/stickers_asset/101/pink.webp")))
    }

    @Test
    fun unknownPacksAndForeignFilesGetNothing() {
        assertTrue(rows("metadata/999").isEmpty())
        assertTrue(rows("stickers/999").isEmpty())
        // An unknown pack gets no rows and no files: opening one throws FileNotFoundException.
        assertThrows(FileNotFoundException::class.java) { read("stickers_asset/999/red.webp") }
        // A file in the pack's folder that is not one of its stickers, and one of a stored pack not on disk.
        assertThrows(FileNotFoundException::class.java) { read("stickers_asset/101/stray.webp") }
        assertThrows(FileNotFoundException::class.java) { read("stickers_asset/102/orange.webp") }
    }

    @Test
    fun whitelistCheckIsFalseWithoutWhatsAppAndNeedsEveryInstalledOne() {
        // With no WhatsApp package installed, the check is false.
        assertFalse(WhitelistCheck.isWhitelisted(app, 101))
        installWhatsApp("com.whatsapp", "101")
        assertTrue(WhitelistCheck.isWhitelisted(app, 101))
        assertFalse(WhitelistCheck.isWhitelisted(app, 102))
        // After a second package is installed that does not report pack 101, the check fails,
        // because every installed one must have the pack.
        installWhatsApp("com.whatsapp.w4b")
        assertFalse(WhitelistCheck.isWhitelisted(app, 101))
    }
}
