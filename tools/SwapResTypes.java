/*
 * Swaps two resource type ids, a and b, everywhere they occur in an apk. main reads both ids as
 * hex and copies every zip entry, patching resources.arsc through arsc and each binary XML through
 * xml. Both walkers edit the little-endian buffer in place and send ids through map, so the swap
 * matches across all files. main must set a and b before either walker runs.
 */
import java.io.*;
import java.nio.*;
import java.nio.file.*;
import java.util.zip.*;

/**
 * Swaps two resource type ids (0x7fAAxxxx <-> 0x7fBBxxxx) in an aapt-built apk: resources.arsc and every
 * compiled XML. aapt 1 insists that attr is type 0x01; AGP's R.java has anim (or another type) there.
 * Usage: java SwapResTypes.java in.apk out.apk AA BB   (hex type ids)
 */
public class SwapResTypes {
    static int a, b;

    /**
     * Only app-package ids (top byte 0x7f) change. With a=1 and b=4, 0x7f010005 becomes
     * 0x7f040005, while 0x01010000 comes back unchanged.
     */
    static int map(int v) {
        if ((v >>> 24) != 0x7f) return v;
        int t = (v >>> 16) & 0xff;
        t = t == a ? b : t == b ? a : t;
        return (v & 0xff00ffff) | (t << 16);
    }

    static void value(ByteBuffer buf, int at) { // Res_value: size(2) res0(1) dataType(1) data(4)
        int type = buf.get(at + 3) & 0xff;
        // Only data types 1, 2, 7 and 8 have their 4-byte data remapped; other values stay as they
        // are.
        if (type == 1 || type == 2 || type == 7 || type == 8) buf.putInt(at + 4, map(buf.getInt(at + 4)));
    }

    static void arsc(ByteBuffer buf) {
        // Chunks after the table header are stepped through by their size field, and only package
        // chunks are edited.
        for (int pkg = buf.getShort(2); pkg < buf.limit(); pkg += buf.getInt(pkg + 4)) {
            if (buf.getShort(pkg) != 0x0200) continue;                       // RES_TABLE_PACKAGE_TYPE
            int pool = pkg + buf.getInt(pkg + 268), idx = pool + buf.getShort(pool + 2); // typeStrings
            // Type ids start at 1, so type t takes its name from typeStrings entry t-1. Swapping
            // the two offsets makes the names follow the swapped chunks.
            int sa = buf.getInt(idx + 4 * (a - 1)), sb = buf.getInt(idx + 4 * (b - 1));
            buf.putInt(idx + 4 * (a - 1), sb).putInt(idx + 4 * (b - 1), sa);
            for (int c = pkg + buf.getShort(pkg + 2); c < pkg + buf.getInt(pkg + 4); c += buf.getInt(c + 4)) {
                int type = buf.getShort(c);
                if (type != 0x0201 && type != 0x0202) continue;             // TYPE, TYPE_SPEC
                int id = buf.get(c + 8) & 0xff;
                buf.put(c + 8, (byte) (id == a ? b : id == b ? a : id));
                if (type != 0x0201) continue;
                // Only dense offset arrays are handled; a chunk with flag bit 0 set stops the run
                // with an exception.
                if ((buf.get(c + 9) & 1) != 0) throw new IllegalStateException("sparse type chunk");
                int n = buf.getInt(c + 12), entries = c + buf.getInt(c + 16), offs = c + buf.getShort(c + 2);
                for (int i = 0; i < n; i++) {
                    int off = buf.getInt(offs + 4 * i);
                    if (off == -1) continue;
                    int e = entries + off, size = buf.getShort(e) & 0xffff;
                    // Flag bit 0 clear marks a simple entry, whose Res_value follows its size-byte
                    // header. Otherwise it is a map entry, with a parent id and a count of 12-byte
                    // items.
                    if ((buf.getShort(e + 2) & 1) == 0) { value(buf, e + size); continue; }
                    buf.putInt(e + 8, map(buf.getInt(e + 8)));              // parent
                    for (int m = 0, cnt = buf.getInt(e + 12); m < cnt; m++) {
                        int at = e + size + 12 * m;
                        buf.putInt(at, map(buf.getInt(at)));                // attr name
                        value(buf, at + 4);
                    }
                }
            }
        }
    }

    static void xml(ByteBuffer buf) {
        for (int c = buf.getShort(2); c < buf.limit(); c += buf.getInt(c + 4)) {
            int type = buf.getShort(c), size = buf.getInt(c + 4);
            // In a 0x0180 chunk, every 4-byte word after the 8-byte header is remapped as an id.
            if (type == 0x0180) for (int i = c + 8; i < c + size; i += 4) buf.putInt(i, map(buf.getInt(i)));
            else if (type == 0x0104) value(buf, c + 20);                    // CDATA
            else if (type == 0x0102) {                                      // START_ELEMENT
                int ext = c + 16, start = buf.getShort(ext + 8), asize = buf.getShort(ext + 10), n = buf.getShort(ext + 12);
                for (int i = 0; i < n; i++) value(buf, ext + start + asize * i + 12);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        a = Integer.parseInt(args[2], 16); b = Integer.parseInt(args[3], 16);
        try (ZipFile in = new ZipFile(args[0]); ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e : java.util.Collections.list(in.entries())) {
                byte[] data = in.getInputStream(e).readAllBytes();
                ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) arsc(buf);
                else if (data.length > 8 && buf.getShort(0) == 0x0003) xml(buf);
                ZipEntry o = new ZipEntry(e.getName());
                // Stored entries need their sizes and CRC set before putNextEntry. Other entries
                // are written with ZipOutputStream's default deflate.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32(); crc.update(data);
                    o.setMethod(ZipEntry.STORED); o.setSize(data.length); o.setCompressedSize(data.length); o.setCrc(crc.getValue());
                }
                out.putNextEntry(o); out.write(data); out.closeEntry();
            }
        }
    }
}
