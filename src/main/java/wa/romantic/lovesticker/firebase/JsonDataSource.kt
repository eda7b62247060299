/*
 * Fetches the sticker catalogue over the network and hands it to callers through callbacks.
 * getCategories downloads and parses the whole JSON on an IO coroutine, then switches to the main
 * dispatcher to deliver at most MAX_CATEGORIES entries. getStickerPacksForCategory reuses that
 * path and filters the result by name. Nothing is cached, so every call makes a new request.
 */
package wa.romantic.lovesticker.firebase

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.model.CategoryWithTranslations
import wa.romantic.lovesticker.model.StickerPack
import java.net.URL

/**
 * Reads the sticker catalogue, a JSON array of categories with their packs, from the URL in
 * R.string.catalogue_url. The request runs off the main thread and the callbacks run on the main
 * thread. When the catalogue cannot be read, the error is logged and no callback is made, since
 * callers take arriving data as proof of connectivity.
 */
class JsonDataSource(private val context: Context) {

    /** Up to MAX_CATEGORIES categories, in the catalogue's order (MainCat0, MainCat1, …). */
    fun getCategories(onResult: (List<CategoryWithTranslations>) -> Unit) {
        // Read here, not at construction: activities create this before their context is attached.
        val url = context.getString(R.string.catalogue_url)
        CoroutineScope(Dispatchers.IO).launch {
            val categories: List<CategoryWithTranslations> = try {
                // use closes the reader and its stream even when parsing throws.
                URL(url).openStream().bufferedReader().use { reader ->
                    val type = object : TypeToken<List<CategoryWithTranslations>>() {}.type
                    Gson().fromJson(reader, type)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Catalogue not read from $url", e)
                return@launch
            }
            withContext(Dispatchers.Main) { onResult(categories.take(MAX_CATEGORIES)) }
        }
    }

    /** The packs of the category named categoryName; an empty list for an unknown name. */
    fun getStickerPacksForCategory(categoryName: String, onResult: (List<StickerPack>) -> Unit) {
        // Names are matched only among the first MAX_CATEGORIES categories: a category at position
        // 12 in the JSON yields an empty list. With duplicate names, the first one wins.
        getCategories { categories ->
            onResult(categories.firstOrNull { it.name == categoryName }?.stickerPacks ?: emptyList())
        }
    }

    companion object {
        private const val TAG = "JsonDataSource"

        /** MainActivity names the categories by position from its list of 11 names. */
        private const val MAX_CATEGORIES = 11
    }
}
