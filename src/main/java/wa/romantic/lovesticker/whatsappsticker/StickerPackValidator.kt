/*
 * Runs the pack's checks in a fixed order: text first, then the sticker count, then the files on
 * disk. It stops at the first failure through check's IllegalStateException. Files are looked for
 * in the folder, and under the names, that StickerPackLoader uses, so a pack passes only after its
 * files were saved there.
 */
package wa.romantic.lovesticker.whatsappsticker

import android.content.Context
import java.io.File
import wa.romantic.lovesticker.model.StickerPack

/**
 * The checks WhatsApp applies to a pack it is asked to add, made before the pack is offered.
 */
object StickerPackValidator {
    /**
     * Applies to name and publisher each, counted as String.length, that is in UTF-16 chars.
     */
    private const val CHAR_COUNT_MAX = 128
    private const val STICKER_SIZE_MIN = 3
    private const val STICKER_SIZE_MAX = 30

    /**
     * Throws IllegalStateException naming the first rule the pack breaks: a blank or too long name
     * or publisher, fewer than 3 or more than 30 stickers, or a tray or sticker file missing from
     * the pack's folder.
     */
    @Throws(IllegalStateException::class)
    fun verifyStickerPackValidity(context: Context, stickerPack: StickerPack) {
        val id = stickerPack.identifier
        check(stickerPack.name.isNotBlank()) { "pack $id has no name" }
        check(stickerPack.name.length <= CHAR_COUNT_MAX) { "pack $id: name longer than $CHAR_COUNT_MAX characters" }
        check(stickerPack.publisher.isNotBlank()) { "pack $id has no publisher" }
        check(stickerPack.publisher.length <= CHAR_COUNT_MAX) { "pack $id: publisher longer than $CHAR_COUNT_MAX characters" }
        // The range is inclusive: 3 and 30 stickers pass, 2 and 31 fail.
        check(stickerPack.stickers.size in STICKER_SIZE_MIN..STICKER_SIZE_MAX) { "pack $id has ${stickerPack.stickers.size} stickers, not $STICKER_SIZE_MIN to $STICKER_SIZE_MAX" }
        val folder = StickerPackLoader.getStickerPackFolder(context, id)
        val trayFile = File(folder, StickerPackLoader.getAssetFileName(stickerPack.trayImageFile))
        // isFile is false both for a missing path and for a directory of that name.
        check(trayFile.isFile) { "pack $id: tray image ${trayFile.name} is missing" }
        for (sticker in stickerPack.stickers) {
            val stickerFile = File(folder, StickerPackLoader.getAssetFileName(sticker.imageFile))
            check(stickerFile.isFile) { "pack $id: sticker ${stickerFile.name} is missing" }
        }
    }
}
