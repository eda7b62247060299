/*
 * Answers WhatsApp's sticker requests by rereading the stored pack list on every call, so packs
 * saved since the last request show up at once. query turns that list into in-memory
 * MatrixCursors, getType gives the MIME type of each matched URI, and openAssetFile opens an image
 * file read-only after checking that its name belongs to the named pack. The UriMatcher codes tie
 * the three together, and a URI that matches none of them throws. onCreate initializes
 * StorageManager with the provider's context before any of these calls read packs.
 */
package wa.romantic.lovesticker

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException
import wa.romantic.lovesticker.model.StickerPack
import wa.romantic.lovesticker.util.StorageManager
import wa.romantic.lovesticker.util.generateFileName
import wa.romantic.lovesticker.whatsappsticker.StickerPackLoader

/**
 * Serves the packs saved under "stickerPacks" to WhatsApp, in its sticker content-provider
 * contract: metadata, metadata/<id>, stickers/<id> and the files stickers_asset/<id>/<file>,
 * which are read from filesDir/stickers_asset/<id>/. Read-only.
 */
class StickerContentProvider : ContentProvider() {

    private val authority = BuildConfig.CONTENT_PROVIDER_AUTHORITY
    /**
     * In UriMatcher a "*" stands for exactly one path segment. So metadata/<id> and stickers/<id>
     * take one segment after the prefix, and the asset pattern takes two, which openAssetFile
     * reads as pathSegments[1] and [2].
     */
    private val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI(authority, METADATA, METADATA_CODE)
        addURI(authority, "$METADATA/*", METADATA_SINGLE_CODE)
        addURI(authority, "$STICKERS/*", STICKERS_CODE)
        addURI(authority, "$STICKERS_ASSET/*/*", STICKERS_ASSET_CODE)
    }

    override fun onCreate(): Boolean {
        StorageManager.initialize(context!!)
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return when (matcher.match(uri)) {
            METADATA_CODE -> packsCursor(storedPacks())
            // Identifiers are compared as strings with the last path segment. An unknown id gives
            // a cursor with the columns and no rows, not an error.
            METADATA_SINGLE_CODE -> packsCursor(storedPacks().filter { it.identifier.toString() == uri.lastPathSegment })
            // find returns null for an unknown id, and stickersCursor then returns an empty
            // cursor.
            STICKERS_CODE -> stickersCursor(storedPacks().find { it.identifier.toString() == uri.lastPathSegment })
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    override fun getType(uri: Uri): String? {
        return when (matcher.match(uri)) {
            METADATA_CODE -> "vnd.android.cursor.dir/vnd.$authority.$METADATA"
            METADATA_SINGLE_CODE -> "vnd.android.cursor.item/vnd.$authority.$METADATA"
            STICKERS_CODE -> "vnd.android.cursor.dir/vnd.$authority.$STICKERS"
            // Only the file extension decides the type: "stickers_asset/3/tray.png" is image/png,
            // and every other name, including one with no extension, is reported as image/webp.
            STICKERS_ASSET_CODE -> if (uri.lastPathSegment.orEmpty().endsWith(".png")) "image/png" else "image/webp"
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor {
        if (matcher.match(uri) != STICKERS_ASSET_CODE) throw FileNotFoundException("Unknown URI: $uri")
        val identifier = uri.pathSegments[1]
        val fileName = uri.pathSegments[2]
        val pack = storedPacks().find { it.identifier.toString() == identifier }
        // Only the pack's own tray and sticker files are served.
        if (pack == null || (fileName != trayFileName(pack) && pack.stickers.none { StickerPackLoader.getAssetFileName(it.imageFile) == fileName })) {
            throw FileNotFoundException("No such sticker file: $uri")
        }
        // The file is opened under the pack's own folder, and only with a name that the check
        // above matched to the tray or to one of the pack's stickers.
        val file = File(StickerPackLoader.getStickerPackFolder(context!!, pack.identifier), fileName)
        // Offset 0 with UNKNOWN_LENGTH serves the whole file. If the file is missing,
        // ParcelFileDescriptor.open throws FileNotFoundException.
        return AssetFileDescriptor(
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY),
            0,
            AssetFileDescriptor.UNKNOWN_LENGTH
        )
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("Not supported")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException("Not supported")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        throw UnsupportedOperationException("Not supported")
    }

    /**
     * Nothing is cached, so every query and every file open loads the packs again.
     */
    private fun storedPacks(): List<StickerPack> = StorageManager().retrieveStickerPack("stickerPacks")

    /**
     * Each row must list its values in the same order as these column names. Missing optional
     * links become empty strings rather than nulls, the image data version is always "1", and the
     * cache column is always 0.
     */
    private fun packsCursor(packs: List<StickerPack>): Cursor {
        val cursor = MatrixCursor(
            arrayOf(
                STICKER_PACK_IDENTIFIER,
                STICKER_PACK_NAME,
                STICKER_PACK_PUBLISHER,
                STICKER_PACK_ICON,
                ANDROID_PLAY_STORE_LINK,
                IOS_APP_DOWNLOAD_LINK,
                PUBLISHER_EMAIL,
                PUBLISHER_WEBSITE,
                PRIVACY_POLICY_WEBSITE,
                LICENSE_AGREEMENT_WEBSITE,
                IMAGE_DATA_VERSION,
                AVOID_CACHE,
                ANIMATED_STICKER_PACK
            )
        )
        for (pack in packs) {
            cursor.addRow(
                arrayOf<Any?>(
                    pack.identifier.toString(),
                    pack.name,
                    pack.publisher,
                    trayFileName(pack),
                    pack.androidPlayStoreLink.orEmpty(),
                    pack.iosAppStoreLink.orEmpty(),
                    pack.publisherEmail.orEmpty(),
                    pack.publisherWebsite.orEmpty(),
                    pack.privacyPolicyWebsite.orEmpty(),
                    pack.licenseAgreementWebsite.orEmpty(),
                    "1",
                    0,
                    if (pack.animatedStickerPack) 1 else 0
                )
            )
        }
        return cursor
    }

    private fun stickersCursor(pack: StickerPack?): Cursor {
        val cursor = MatrixCursor(arrayOf(STICKER_FILE_NAME_IN_QUERY, STICKER_FILE_EMOJI_IN_QUERY))
        // The emoji column is an empty string for every sticker.
        pack?.stickers?.forEach { cursor.addRow(arrayOf<Any?>(StickerPackLoader.getAssetFileName(it.imageFile), "")) }
        return cursor
    }

    /**
     * The same name fills the icon column in packsCursor and is one of the file names that
     * openAssetFile accepts, so the two always agree.
     */
    private fun trayFileName(pack: StickerPack): String = generateFileName(pack.trayImageFile)

    companion object {
        // Path prefixes shared by the UriMatcher patterns and by the MIME types in getType.
        const val METADATA = "metadata"
        const val STICKERS = "stickers"
        const val STICKERS_ASSET = "stickers_asset"

        const val STICKER_PACK_IDENTIFIER = "sticker_pack_identifier"
        const val STICKER_PACK_NAME = "sticker_pack_name"
        const val STICKER_PACK_PUBLISHER = "sticker_pack_publisher"
        const val STICKER_PACK_ICON = "sticker_pack_icon"
        const val ANDROID_PLAY_STORE_LINK = "android_play_store_link"
        const val IOS_APP_DOWNLOAD_LINK = "ios_app_download_link"
        const val PUBLISHER_EMAIL = "sticker_pack_publisher_email"
        const val PUBLISHER_WEBSITE = "sticker_pack_publisher_website"
        const val PRIVACY_POLICY_WEBSITE = "sticker_pack_privacy_policy_website"
        const val LICENSE_AGREEMENT_WEBSITE = "sticker_pack_license_agreement_website"
        const val IMAGE_DATA_VERSION = "image_data_version"
        const val AVOID_CACHE = "whatsapp_will_not_cache_stickers"
        const val ANIMATED_STICKER_PACK = "animated_sticker_pack"

        const val STICKER_FILE_NAME_IN_QUERY = "sticker_file_name"
        const val STICKER_FILE_EMOJI_IN_QUERY = "sticker_emoji"

        private const val METADATA_CODE = 1
        private const val METADATA_SINGLE_CODE = 2
        private const val STICKERS_CODE = 3
        private const val STICKERS_ASSET_CODE = 4
    }
}
