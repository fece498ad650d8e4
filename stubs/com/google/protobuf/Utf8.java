// Stand-in (stubs/) for protobuf-lite's UTF-8 checks: strict well-formedness of UTF-8 bytes.
package com.google.protobuf;

final class Utf8 {
    private Utf8() {}

    /** True if the bytes are well-formed UTF-8 (no overlongs, no surrogates, nothing above U+10FFFF). */
    static boolean isValid(byte[] b, int from, int to) {
        int i = from;
        while (i < to) {
            int c = b[i++] & 0xff;
            if (c < 0x80) {
                continue;
            }
            int extra;
            int min;
            if (c >= 0xc2 && c <= 0xdf) {
                extra = 1;
                min = 0x80;
            } else if (c >= 0xe0 && c <= 0xef) {
                extra = 2;
                min = 0x800;
            } else if (c >= 0xf0 && c <= 0xf4) {
                extra = 3;
                min = 0x10000;
            } else {
                return false;
            }
            if (to - i < extra) {
                return false;
            }
            int cp = c & (0x3f >> extra);
            for (int k = 0; k < extra; k++) {
                int d = b[i++] & 0xff;
                if ((d & 0xc0) != 0x80) {
                    return false;
                }
                cp = (cp << 6) | (d & 0x3f);
            }
            if (cp < min || cp > 0x10ffff || (cp >= 0xd800 && cp <= 0xdfff)) {
                return false;
            }
        }
        return true;
    }
}
