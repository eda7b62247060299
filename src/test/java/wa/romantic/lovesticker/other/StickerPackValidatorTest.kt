/*
 * Robolectric tests that run StickerPackValidator.verifyStickerPackValidity on packs written to
 * disk by downloadedPack, which lives in WellComeScreenTest.kt in the same package. One test walks
 * the accepted edge of each limit. The other changes one field through copy, or deletes one file,
 * and requires an IllegalStateException whose message names that single rule and the pack's
 * identifier.
 */
package wa.romantic.lovesticker.other

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import wa.romantic.lovesticker.model.Sticker
import wa.romantic.lovesticker.model.StickerPack
import wa.romantic.lovesticker.whatsappsticker.StickerPackLoader
import wa.romantic.lovesticker.whatsappsticker.StickerPackValidator
import java.io.File

/** The checks WellComeScreen makes before it offers the stored packs. */
@RunWith(RobolectricTestRunner::class)
class StickerPackValidatorTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun validate(pack: StickerPack) = StickerPackValidator.verifyStickerPackValidity(app, pack)
    /**
     * Fails when nothing is thrown, when another exception type is thrown, or when the message
     * differs in any character, so the texts below are exact.
     */
    private fun assertRefused(pack: StickerPack, message: String) =
        assertEquals(message, assertThrows(IllegalStateException::class.java) { validate(pack) }.message)

    @Test
    fun acceptsWhatWhatsAppTakes() {
        validate(downloadedPack(31, 3))
        // These are the upper edges: 30 stickers and a 128-character name and publisher still
        // pass, where the other test refuses 31 and 129.
        validate(downloadedPack(32, 30).copy(name = "n".repeat(128), publisher = "p".repeat(128)))
        // The single-sticker pack: one catalogue sticker and two blanks named by their file names.
        val single = downloadedPack(33, 1)
        val folder = StickerPackLoader.getStickerPackFolder(app, 33)
        // Ten arbitrary bytes are enough for the blanks here. One catalogue sticker plus two
        // blanks gives 3, the least count accepted.
        listOf("transparent.png", "transparent1.png").forEach { File(folder, it).writeBytes(ByteArray(10)) }
        validate(single.copy(stickers = single.stickers + Sticker("transparent.png") + Sticker("transparent1.png")))
    }

    @Test
    fun refusesWhatWhatsAppWouldRefuse() {
        val pack = downloadedPack(34, 3)
        assertRefused(pack.copy(name = " "), "pack 34 has no name")
        assertRefused(pack.copy(name = "n".repeat(129)), "pack 34: name longer than 128 characters")
        assertRefused(pack.copy(publisher = ""), "pack 34 has no publisher")
        assertRefused(pack.copy(publisher = "p".repeat(129)), "pack 34: publisher longer than 128 characters")
        assertRefused(pack.copy(stickers = pack.stickers.take(2)), "pack 34 has 2 stickers, not 3 to 30")
        assertRefused(downloadedPack(35, 31), "pack 35 has 31 stickers, not 3 to 30")

        val folder = StickerPackLoader.getStickerPackFolder(app, 34)
        File(folder, "s_34_3.webp").delete()
        assertRefused(pack, "pack 34: sticker s_34_3.webp is missing")
        // Deleting the tray while s_34_3.webp is still gone switches the message to the tray, so
        // the tray file is checked before the stickers.
        File(folder, "tray_34.webp").delete()
        assertRefused(pack, "pack 34: tray image tray_34.webp is missing")
    }
}
