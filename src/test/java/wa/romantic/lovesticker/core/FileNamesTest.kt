/*
 * Pins generateFileName's mapping from sticker URL to file name with worked examples. The
 * download, the all-files-present check and the provider all locate files by this name.
 */
package wa.romantic.lovesticker.core

import org.junit.Assert.assertEquals
import org.junit.Test
import wa.romantic.lovesticker.util.generateFileName

/**
 * generateFileName: the name a sticker URL is saved under; the download, the "all files present"
 * check and the provider must agree on it.
 */
class FileNamesTest {
    @Test
    fun lastSegmentWithoutQueryOrExtensionBecomesWebp() {
        assertEquals("red.webp", generateFileName("http://localhost:8765/img/red.png"))
        // The query string is dropped before the extension is replaced.
        assertEquals("red.webp", generateFileName("http://localhost:8765/img/red.png?alt=media&token=a-b"))
        assertEquals("tray.webp", generateFileName("http://host/img/tray"))
        // Only the last extension is replaced; the inner ".v2" is kept.
        assertEquals("love.v2.webp", generateFileName("http://host/love.v2.png"))
    }

    @Test
    fun encodedPathsAndHyphensBecomeUnderscores() {
        // %2F decodes to slashes, then slashes and hyphens become underscores:
        // stickers/hug-pack-1/a gives stickers_hug_pack_1_a.
        assertEquals(
            "stickers_hug_pack_1_a.webp",
            generateFileName("https://firebasestorage.googleapis.com/v0/b/x/o/stickers%2Fhug-pack-1%2Fa.png?alt=media")
        )
        // %20 decodes to a space, and spaces are kept as they are.
        assertEquals("two words.webp", generateFileName("http://host/two%20words.png"))
    }
}
