/*
 * Tests IndividualStickerPackDetails with a pack read back through StickerPackLoader.
 * FakeWhitelistProvider is registered at the whitelist-check authority, alongside an installed
 * com.whatsapp package. Its static added flag decides every answer, so a test flips the flag to
 * change the screen's added state. FdImageDecoderShadow is installed for the whole class so the
 * preview dialog can decode an image from a file descriptor. open saves the pack, loads it and
 * builds the activity again on every call.
 */
package wa.romantic.lovesticker.other

import wa.romantic.lovesticker.idleUntil
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.ImageDecoder
import android.os.Build
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowImageDecoder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.activities.IndividualStickerPackDetails
import wa.romantic.lovesticker.util.StorageManager
import wa.romantic.lovesticker.whatsappsticker.StickerPackLoader
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.InputStream

/** WhatsApp's whitelist provider: answers whether the pack is added. */
class FakeWhitelistProvider : ContentProvider() {
    /**
     * Static, so a test can change the answer between queries without a reference to the provider
     * instance that Robolectric creates.
     */
    companion object { var added = false }
    override fun onCreate() = true
    /**
     * The URI and selection are ignored: every query gets one row in column result, 1 when added
     * and 0 otherwise.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
        MatrixCursor(arrayOf("result")).apply { addRow(arrayOf(if (added) 1 else 0)) }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

/**
 * Robolectric's default (legacy) graphics cannot decode from a file descriptor: the
 * ImageDecoder.nCreate(fd, length, …) of API 31+ has no shadow and gives null, so
 * ImageView.setImageURI of a provider's file (the preview dialog) fails here, though not on a
 * device. This reads the descriptor as a stream, which the legacy decoder supports.
 */
@Implements(ImageDecoder::class, minSdk = Build.VERSION_CODES.S, isInAndroidSdk = false)
class FdImageDecoderShadow : ShadowImageDecoder() {
    companion object {
        @JvmStatic
        @Implementation
        protected fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, source: ImageDecoder.Source): ImageDecoder =
            ReflectionHelpers.callStaticMethod(
                ShadowImageDecoder::class.java, "ImageDecoder_nCreateInputStream",
                ClassParameter.from(InputStream::class.java, FileInputStream(fd)),
                ClassParameter.from(ByteArray::class.java, ByteArray(16 * 1024)),
                ClassParameter.from(ImageDecoder.Source::class.java, source)
            )
    }
}

/** Job 17: one pack of the other version, its previews and Add to WhatsApp. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FdImageDecoderShadow::class])
class IndividualStickerPackDetailsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The stored pack 21 (3 stickers, 280 bytes of files) as StickerPackLoader gives it. */
    private fun open() = run {
        // Saving on every call leaves pack 21 as the only stored pack.
        StorageManager().saveList("stickerPacks", listOf(downloadedPack(21)))
        // single fails if the loader yields anything other than exactly one pack.
        val pack = StickerPackLoader.fetchStickerPacks(app).single()
        val intent = Intent(app, IndividualStickerPackDetails::class.java)
            .putExtra(IndividualStickerPackDetails.EXTRA_STICKER_PACK_DATA, pack)
        // Returns the controller rather than the activity, so a test can drive later lifecycle
        // steps.
        buildActivity(IndividualStickerPackDetails::class.java, intent).setup()
    }

    @Test
    fun showsThePackAndItsPreviewsAndAddFiresTheWhatsAppIntent() {
        val screen = open().get()
        // Idling lets work posted during setup, such as filling the list, finish.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Pack 21", screen.findViewById<TextView>(R.id.pack_name).text.toString())
        assertEquals("Me", screen.findViewById<TextView>(R.id.author).text.toString())
        // The pack's 280 bytes of files are shown as "280 B".
        assertEquals("280 B", screen.findViewById<TextView>(R.id.pack_size).text.toString())
        val list = screen.findViewById<RecyclerView>(R.id.sticker_list)
        assertEquals(3, list.adapter!!.itemCount)

        // Tapping a preview opens a dialog with the sticker image; this decode is what needs
        // FdImageDecoderShadow.
        list.getChildAt(0).findViewById<ImageView>(R.id.sticker_preview).performClick()
        val preview = ShadowDialog.getLatestDialog()
        assertTrue(preview.isShowing)
        assertNotNull(preview.findViewById<ImageView>(R.id.sticker))

        screen.findViewById<View>(R.id.add_to_whatsapp_button).performClick()
        // Add uses startActivityForResult, so the intent is read from the for-result queue.
        val add = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", add.action)
        assertEquals("21", add.getStringExtra("sticker_pack_id"))
        assertEquals("wa.romantic.lovesticker.StickerContentProvider", add.getStringExtra("sticker_pack_authority"))
        assertEquals("Pack 21", add.getStringExtra("sticker_pack_name"))
    }

    @Test
    fun addedStateFollowsTheWhitelistCheckOnEachReturn() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.whatsapp"
            applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp" }
        })
        // With com.whatsapp installed and the fake provider at the whitelist authority, the
        // screen's check reads FakeWhitelistProvider.added.
        Robolectric.setupContentProvider(FakeWhitelistProvider::class.java, "com.whatsapp.provider.sticker_whitelist_check")
        FakeWhitelistProvider.added = false
        val controller = open()
        val screen = controller.get()
        val addButton = screen.findViewById<View>(R.id.add_to_whatsapp_button)
        val alreadyAdded = screen.findViewById<View>(R.id.already_added)
        // The check runs asynchronously, so the test waits for add to show and already-added to
        // hide.
        idleUntil { addButton.visibility == View.VISIBLE && alreadyAdded.visibility == View.GONE }

        // WhatsApp added the pack; the screen comes back to the front.
        FakeWhitelistProvider.added = true
        // Pausing and resuming runs the check again, as coming back to the screen would.
        controller.pause().resume()
        idleUntil { alreadyAdded.visibility == View.VISIBLE }
        assertEquals(View.GONE, addButton.visibility)
    }

    @Test
    fun addWithoutWhatsAppSaysSo() {
        // checkActivities(true) makes an intent that no installed activity handles throw, as on a
        // device; the screen turns that into the error toast.
        shadowOf(app).checkActivities(true)
        val screen = open().get()
        screen.findViewById<View>(R.id.add_to_whatsapp_button).performClick()
        assertEquals("Error while adding sticker to WhatsApp.", ShadowToast.getTextOfLatestToast())
    }
}
