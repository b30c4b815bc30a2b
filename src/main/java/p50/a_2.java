package p50;

import java.nio.charset.StandardCharsets;

/** URL component encoding. */
public final class a_2 {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private a_2() {
    }

    /**
     * Percent-encodes input[pos, limit): control characters, non-ASCII (unless unicodeAllowed),
     * '%' (unless alreadyEncoded) and every character of encodeSet. With plusIsSpace a '+' is
     * encoded too. Bits of defaults mark arguments left at their defaults: 1 pos (0), 2 limit
     * (the end), 4 encodeSet (none), 8 alreadyEncoded, 16 strict, 32 plusIsSpace, 64
     * unicodeAllowed (all false).
     */
    public static String b(String input, int pos, int limit, String encodeSet, boolean alreadyEncoded,
            boolean strict, boolean plusIsSpace, boolean unicodeAllowed, int defaults) {
        if ((defaults & 1) != 0) pos = 0;
        if ((defaults & 2) != 0) limit = input.length();
        if ((defaults & 4) != 0) encodeSet = "";
        if ((defaults & 8) != 0) alreadyEncoded = false;
        if ((defaults & 16) != 0) strict = false;
        if ((defaults & 32) != 0) plusIsSpace = false;
        if ((defaults & 64) != 0) unicodeAllowed = false;
        StringBuilder out = new StringBuilder();
        int i = pos;
        while (i < limit) {
            int cp = input.codePointAt(i);
            boolean encode = cp < 0x20 || cp == 0x7f
                    || (cp >= 0x80 && !unicodeAllowed)
                    || (cp < 0x80 && encodeSet.indexOf(cp) >= 0)
                    || (cp == '%' && (!alreadyEncoded || (strict && !isPercentEncoded(input, i, limit))))
                    || (cp == '+' && plusIsSpace);
            if (alreadyEncoded && cp == '+' && plusIsSpace) {
                out.append("%2B");
            } else if (encode) {
                byte[] bytes = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8);
                for (byte b : bytes) {
                    out.append('%').append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
                }
            } else {
                out.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return out.toString();
    }

    private static boolean isPercentEncoded(String s, int pos, int limit) {
        return pos + 2 < limit && s.charAt(pos) == '%'
                && Character.digit(s.charAt(pos + 1), 16) != -1
                && Character.digit(s.charAt(pos + 2), 16) != -1;
    }
}
