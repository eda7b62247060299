/*
 * Reads the saved packs through StorageManager and measures each pack's folder. It maps a pack
 * identifier and an image name to that folder and to the content URI of the file. getAssetFileName
 * is the one rule that turns a catalogue image into a file name. Both these URIs and
 * StickerPackValidator's file checks use it, so both point at the same file.
 */
package wa.romantic.lovesticker.whatsappsticker

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File
import wa.romantic.lovesticker.BuildConfig
import wa.romantic.lovesticker.model.StickerPack
import wa.romantic.lovesticker.util.StorageManager
import wa.romantic.lovesticker.util.generateFileName

/**
 * The packs the app has saved under "stickerPacks", and the URIs under which
 * StickerContentProvider serves their files from filesDir/stickers_asset/<identifier>/.
 */
object StickerPackLoader {

    /**
     * Each pack's totalSize is the byte count of the files in its folder (0 before its download).
     */
    fun fetchStickerPacks(context: Context): ArrayList<StickerPack> {
        // Copied into a fresh ArrayList, so callers get a list they can change.
        val stickerPacks = ArrayList(StorageManager().retrieveStickerPack("stickerPacks"))
        for (stickerPack in stickerPacks) {
            // Only the folder's direct files are summed. A missing folder makes listFiles return
            // null, which gives 0.
            stickerPack.totalSize = getStickerPackFolder(context, stickerPack.identifier)
                .listFiles()?.sumOf { it.length() } ?: 0
        }
        return stickerPacks
    }

    /** content://<authority>/stickers_asset/<identifier>/<file name>, imageFile named as saved. */
    fun getStickerAssetUri(identifier: Int, imageFile: String): Uri {
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority(BuildConfig.CONTENT_PROVIDER_AUTHORITY)
            .appendPath("stickers_asset")
            .appendPath(identifier.toString())
            .appendPath(getAssetFileName(imageFile))
            .build()
    }

    fun getStickerPackFolder(context: Context, identifier: Int): File =
        File(context.filesDir, "stickers_asset/$identifier")

    /**
     * A catalogue image (a URL) is saved under generateFileName of it; an image named by its file
     * name only (the single-sticker pack's blanks) keeps that name.
     */
    fun getAssetFileName(imageFile: String): String =
        if (imageFile.contains("/")) generateFileName(imageFile) else imageFile
}
