/*
 * Stores lists as JSON strings in the app's default shared preferences and reads sticker packs
 * back from them. The preferences sit in a companion field shared by every instance and set by
 * initialize. Before that call, saves are silently dropped and reads return an empty list.
 */
package wa.romantic.lovesticker.util

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import wa.romantic.lovesticker.model.StickerPack

class StorageManager {

    // Singleton instance of SharedPreferences
    companion object {
        private var sharedPreferences: SharedPreferences? = null

        fun initialize(context: Context) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        }
    }

    fun <T> saveList(key: String?, items: List<T>?) {
        val gson = Gson()
        val listAsString = gson.toJson(items)
        // apply updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences?.edit()?.putString(key, listAsString)?.apply()
    }

    fun retrieveStickerPack(key: String): List<StickerPack> {
            // Checking the key first lets a missing key log a warning and fall through to the
            // empty list.
            if (doesKeyExist(key)) {
                val listAsString = sharedPreferences?.getString(key, null)
                if (!listAsString.isNullOrEmpty()) {
                    val gson = Gson()
                    // The anonymous TypeToken subclass keeps the List<StickerPack> element type,
                    // which Gson needs to build StickerPack objects rather than generic maps.
                    val type = object : TypeToken<List<StickerPack>>() {}.type
                    val originalList = gson.fromJson<List<StickerPack>>(listAsString, type)
                    return originalList.map { originalStickerPack ->
                        StickerPack(
                            key = originalStickerPack.key,
                            androidPlayStoreLink = originalStickerPack.androidPlayStoreLink,
                            iosAppStoreLink = originalStickerPack.iosAppStoreLink,
                            publisherEmail = originalStickerPack.publisherEmail,
                            privacyPolicyWebsite = originalStickerPack.privacyPolicyWebsite,
                            licenseAgreementWebsite = originalStickerPack.licenseAgreementWebsite,
                            categoryKey = originalStickerPack.categoryKey,
                            identifier = originalStickerPack.identifier,
                            name = originalStickerPack.name,
                            publisher = originalStickerPack.publisher,
                            publisherWebsite = originalStickerPack.publisherWebsite,
                            animatedStickerPack = originalStickerPack.animatedStickerPack,
                            stickers = originalStickerPack.stickers,
                            trayImageFile = originalStickerPack.trayImageFile
                        )
                    }
                }
            }

        // Reached for a missing key, an empty or absent string, or uninitialized preferences.
        return emptyList()
    }

    private fun doesKeyExist(key: String): Boolean {
        // Reads the whole preferences map to test the key. With preferences not yet initialized,
        // this is null and the check reports false.
        val storedData = sharedPreferences?.all
        if (storedData != null && storedData.containsKey(key)) {
            return true
        }
        Log.w("StorageManager", "No data found in shared preferences for the key: $key")
        return false
    }
}
