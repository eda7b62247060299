/*
 * Downloads an image over HTTP on the IO dispatcher and writes it into the receiver file,
 * re-encoded as WebP at quality 50. Any file already there is removed first. Errors are only
 * logged, so callers learn of a failure from the file.
 */
package wa.romantic.lovesticker.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun File.saveAndCompressImageFromUrl(context: Context, url: String) {
    withContext(Dispatchers.IO) {
        if (this@saveAndCompressImageFromUrl.exists()) {
            // Deletion happens before the request, so a failed download leaves no earlier copy
            // behind.
            this@saveAndCompressImageFromUrl.delete() // Delete existing file
        }
        var connection: HttpURLConnection? = null
        var outputStream: FileOutputStream? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connect()

            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                Log.e("ImageDownload", "Failed to download image: ${connection.responseCode}")
                // Returns before any output stream is opened, so the finally block has only the
                // connection to release.
                return@withContext
            }

            val inputStream = connection.inputStream
            val originalBitmap: Bitmap = BitmapFactory.decodeStream(inputStream)

            // Save and compress the image as WebP
            outputStream = FileOutputStream(this@saveAndCompressImageFromUrl)
            // Only the decoded pixels are kept, not the original bytes.
            originalBitmap.compress(Bitmap.CompressFormat.WEBP, 50, outputStream) // Compress with quality 50

        } catch (e: Exception) {
            Log.e("ImageDownload", "Error: ${e.message}")
        } finally {
            connection?.disconnect()
            outputStream?.close()
        }
    }
}
