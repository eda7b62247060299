/*
 * Queries the whitelist provider of each WhatsApp package that is installed and enabled, sending
 * this app's provider authority and the pack identifier. A result column of 1 is read as added.
 */
package wa.romantic.lovesticker.util

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import wa.romantic.lovesticker.BuildConfig

/**
 * Asks WhatsApp and WhatsApp Business, through their sticker_whitelist_check providers, whether
 * this app's pack is already added. True only when at least one of them is installed and every
 * installed one reports the pack as added.
 */
object WhitelistCheck {
    private val whatsAppPackages = listOf("com.whatsapp", "com.whatsapp.w4b")

    fun isWhitelisted(context: Context, identifier: Int): Boolean {
        val installed = whatsAppPackages.filter { isPackageInstalled(context, it) }
        // With neither app installed there is no one to ask, so the answer is false rather than
        // the true that all would give on an empty list.
        if (installed.isEmpty()) return false
        return installed.all { isWhitelistedIn(context, it, identifier) }
    }

    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            // An app that is installed but disabled counts as not installed.
            context.packageManager.getApplicationInfo(packageName, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun isWhitelistedIn(context: Context, packageName: String, identifier: Int): Boolean {
        val uri = Uri.Builder()
            .scheme("content")
            .authority("$packageName.provider.sticker_whitelist_check")
            .appendPath("is_whitelisted")
            .appendQueryParameter("authority", BuildConfig.CONTENT_PROVIDER_AUTHORITY)
            .appendQueryParameter("identifier", identifier.toString())
            .build()
        // A null cursor or an empty one counts as not added. A cursor without a result column
        // throws.
        return context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1
        } ?: false
    }
}
