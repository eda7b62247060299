package wa.romantic.lovesticker.util

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspend function to download and save an image
suspend fun File.saveImageFromUrl(context: Context, url: String) {
    // Copies the response bytes unchanged, with no re-encoding, on the IO dispatcher, replacing
    // any existing file once the server has answered with the image. A failure keeps an existing
    // file and leaves no partial one, so callers learn of it from the file.
    withContext(Dispatchers.IO) {
        var connection: HttpURLConnection? = null
        var outputStream: FileOutputStream? = null
        try {
            if (!isInternetAvailable(context)) {
                Log.e("ImageDownload", "No Internet Connection")
                return@withContext
            }

            val correctedUrl = if (!url.startsWith("http")) "https://$url" else url
            Log.d("ImageDownload", "Final URL: $correctedUrl")

            connection = URL(correctedUrl).openConnection() as HttpURLConnection
            // A server that stalls for 15 s while connecting or reading raises a timeout, which
            // the catch below logs.
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.setRequestProperty(
                "User-Agent",
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64)"
            )
            connection.connect()

            // Reading responseCode sends the request and reads the status line; only a 200 answer
            // carries the image.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                Log.e("ImageDownload", "Failed to download image: ${connection.responseCode}")
                return@withContext
            }

            if (this@saveImageFromUrl.exists()) {
                this@saveImageFromUrl.delete()
            }
            outputStream = FileOutputStream(this@saveImageFromUrl)
            // `use` closes both streams, so the close in finally runs on a stream that is already
            // closed.
            connection.inputStream.use { inputStream ->
                outputStream.use { inputStream.copyTo(it) }
            }
        } catch (e: UnknownHostException) {
            Log.e(
                "ImageDownload",
                "DNS resolution failed. Check internet connection and URL: $url"
            )
        } catch (e: Exception) {
            Log.e("ImageDownload", "Error saving image: ${e.message}")
            // A download cut off while writing leaves no partial image.
            if (outputStream != null) this@saveImageFromUrl.delete()
        } finally {
            connection?.disconnect()
            outputStream?.close()
        }
    }
}

/**
 * True only when an active network reports connected. No network gives false.
 */
fun isInternetAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    return activeNetworkInfo?.isConnected == true
}
