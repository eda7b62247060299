/*
 * Starts a JDK HttpServer on port 8765, at most once per test process. It answers each request
 * path with the matching file under stubs/catalogue, or with a bare 404.
 */
package wa.romantic.lovesticker

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.BindException
import java.net.InetSocketAddress

/**
 * Serves the catalogue stand-in (stubs/catalogue) on the port of R.string.catalogue_url, as
 * `python3 -m http.server 8765 --directory stubs/catalogue` does; when that already runs, it is used.
 */
object CatalogueHost {
    private var server: HttpServer? = null

    fun start() {
        // Once this object holds a server, a second call does nothing. If the bind failed, server
        // stays null and a later call tries to bind again.
        if (server != null) return
        try {
            server = HttpServer.create(InetSocketAddress(8765), 0).apply {
                createContext("/") { exchange ->
                    val file = File("stubs/catalogue", exchange.requestURI.path.removePrefix("/"))
                    if (file.isFile) {
                        exchange.sendResponseHeaders(200, file.length())
                        exchange.responseBody.use { it.write(file.readBytes()) }
                    } else {
                        // A length of -1 sends the 404 with no body.
                        exchange.sendResponseHeaders(404, -1)
                    }
                    exchange.close()
                }
                start()
            }
        } catch (e: BindException) {
            // The stand-in already serves this port.
        }
    }
}
