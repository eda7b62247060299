package wa.romantic.lovesticker.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import java.net.URLDecoder

fun generateFileName(url: String): String {
    // Extract the last part of the URL
    val lastPart = url.split("/").lastOrNull() ?: run {
        return "default_file.webp"  // Return a default filename if URL is invalid
    }

    // Decode to handle any special characters
    val decodedPart = URLDecoder.decode(lastPart.substringBefore("?"), "UTF-8")

    // Remove file extension if present
    val nameWithoutExtension = if (decodedPart.contains(".")) {
        // Only the last extension is dropped: "a.b.png" becomes "a.b".
        decodedPart.substringBeforeLast(".")
    } else {
        decodedPart
    }

    // Replace invalid characters for a file name
    val sanitizedName = nameWithoutExtension
        .replace("/", "_")  // Replace slashes
        .replace("-", "_")  // Replace hyphens

    // Append the `.webp` extension to ensure the file is saved as WebP
    return "$sanitizedName.webp"
}



/**
 * Runs action on the main thread after delayMillis, 500 ms by default. The Handler isn't kept, so
 * the call can't be cancelled.
 */
fun afterDelay(delayMillis: Long = 500, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({
        action()
    }, delayMillis)
}

/**
 * Uses the first digit run in the string and keeps its last 9 digits: "p_1234567890_7" gives
 * 234567890. Nine digits always fit in an Int.
 */
fun String.findLastNineDigits(): Int? {
    // Use regex to find the first sequence of digits
    val digitRegex = Regex("\\d+")
    val matchResult = digitRegex.find(this)

    // Get the matched numeric sequence
    val lastDigits = matchResult?.value ?: return null

    // Get the last 9 digits from the sequence
    val lastNineDigits = lastDigits.takeLast(9)

    // Convert to integer and return
    return lastNineDigits.toIntOrNull()  // Will return null if invalid
}

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager =
        this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val activeNetwork = connectivityManager?.activeNetworkInfo
    return activeNetwork?.isConnected == true
}
