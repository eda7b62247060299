/*
 * Shared fixtures for the core tests. hugPack builds the catalogue's first pack with image URLs on
 * a local port. installWhatsApp registers an installed package plus a whitelist content provider
 * under that package's authority, answering from a static map. ConsentGranted turns the static
 * consent flag on for one test. cutOffServer serves truncated responses so a download fails
 * partway through a sticker.
 */
package wa.romantic.lovesticker.core

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import wa.romantic.lovesticker.MyApplication
import wa.romantic.lovesticker.model.Sticker
import wa.romantic.lovesticker.model.StickerPack

/** "Hug Pack 1" of MainCat0 as stubs/catalogue/catalogue.json serves it (first [count] stickers). */
fun hugPack(count: Int = 5) = StickerPack(
    identifier = 101,
    name = "Hug Pack 1",
    publisher = "Love Stickers",
    trayImageFile = "http://localhost:8765/img/tray_red.png",
    stickers = listOf("red", "pink", "purple", "blue", "green").take(count)
        .map { Sticker("http://localhost:8765/img/$it.png") }
)

/** WhatsApp's (or WhatsApp Business's) whitelist provider: answers 1 for the packs it holds. */
class WhatsAppWhitelist : ContentProvider() {
    override fun onCreate() = true
    // Answers one row in a single "result" column: 1 if the identifier query parameter is among
    // the packs held for the URI's authority, otherwise 0. An authority never registered holds
    // nothing and always answers 0.
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
        MatrixCursor(arrayOf("result")).apply {
            val held = added[uri.authority].orEmpty()
            addRow(arrayOf(if (uri.getQueryParameter("identifier") in held) 1 else 0))
        }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, v: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

    companion object {
        /**
         * Keyed by authority, so each installed package holds its own set. It lives in the
         * companion object, so it outlives any single provider instance.
         */
        val added = mutableMapOf<String, Set<String>>()
    }
}

/** Installs [packageName] with its whitelist provider, holding the packs [added]. */
fun installWhatsApp(packageName: String, vararg added: String) {
    val app = RuntimeEnvironment.getApplication()
    // Installed as an enabled package, so package manager lookups find it.
    shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        this.packageName = packageName
        applicationInfo = ApplicationInfo().apply { this.packageName = packageName; enabled = true }
    })
    // The authority is built from the package name, one per installed package.
    val authority = "$packageName.provider.sticker_whitelist_check"
    // Set before the provider is registered; a second install for the same package replaces the
    // earlier set.
    WhatsAppWhitelist.added[authority] = added.toSet()
    Robolectric.setupContentProvider(WhatsAppWhitelist::class.java, authority)
}

/**
 * MyApplication.canRequest as the splash leaves it after the (granted) consent, so the ad paths run;
 * a static that Robolectric does not reset, so it is put back after the test.
 */
class ConsentGranted : ExternalResource() {
    /**
     * Keeps the value found before the test, so after() can restore it rather than force false.
     */
    private var before = false
    override fun before() { before = MyApplication.canRequest; MyApplication.canRequest = true }
    override fun after() { MyApplication.canRequest = before }
}

/** A server whose every answer breaks off after the first 10 bytes of its body; returns its port. */
fun cutOffServer(): Int {
    // Port 0 lets the system choose a free port, which is returned for building URLs.
    val server = ServerSocket(0)
    // A daemon thread, so the endless accept loop does not keep the JVM running.
    thread(isDaemon = true) {
        while (true) server.accept().use { socket ->
            val request = socket.getInputStream().bufferedReader()
            // Reads request lines up to the blank line that ends the headers, or to end of stream,
            // before answering.
            while (!request.readLine().isNullOrEmpty()) Unit
            // One chunk of size hex a (10 bytes) with no closing zero-length chunk. use() then
            // closes the socket, so the client's body ends mid-transfer.
            socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\na\r\n0123456789\r\n".toByteArray())
        }
    }
    return server.localPort
}
