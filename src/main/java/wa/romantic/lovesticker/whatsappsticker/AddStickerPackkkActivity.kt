/*
 * Sends WhatsApp's enable-sticker-pack intent for one pack through an activity-result launcher
 * created with the activity. When WhatsApp cancels, it logs the validation error WhatsApp returns.
 */
package wa.romantic.lovesticker.whatsappsticker

import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import wa.romantic.lovesticker.BuildConfig

/**
 * Base of screens that offer a pack to WhatsApp. WhatsApp reads the pack from
 * StickerContentProvider at the authority sent with the intent.
 */
abstract class AddStickerPackkkActivity : AppCompatActivity() {

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity is started.
     */
    private val addStickerPackResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // WhatsApp names what it refused in "validation_error" when it cancels.
            if (result.resultCode == RESULT_CANCELED) {
                result.data?.getStringExtra("validation_error")?.let {
                    Log.e("AddStickerPack", "Validation failed: $it")
                }
            }
        }

    fun addStickerPackToWhatsApp(identifier: Int, stickerPackName: String) {
        val intent = Intent().apply {
            action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
            // The id goes as a string, the same identifier that names the pack's folder. The
            // authority tells WhatsApp which provider to query for it.
            putExtra("sticker_pack_id", identifier.toString())
            putExtra("sticker_pack_authority", BuildConfig.CONTENT_PROVIDER_AUTHORITY)
            putExtra("sticker_pack_name", stickerPackName)
        }
        try {
            addStickerPackResult.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Error while adding sticker to WhatsApp.", Toast.LENGTH_LONG).show()
        }
    }
}
