/*
 * Packs bytes and text into numeric code values (each stored as a char in a StringBuilder), and
 * writes runs of decimal digits as base-900 values. encodeChunk turns six bytes at a time into
 * five base-900 values after a leading marker. decodeChunks converts digit runs to base 900.
 * encodeText maps characters through four sub-modes, 0 to 3, and pairs the resulting values in
 * base 30. encodeText decides which characters belong to modes 2 and 3 by looking them up in
 * decodeA and decodeB, which the static initializer fills once from alphabetA and alphabetB.
 */
package app.codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class BinaryTextCodec {

    /**
     * Characters of mode 2 in code order: the character at index i encodes as value i.
     */
    public static final byte[] alphabetA = {};
    /**
     * Characters of mode 3, and of the one-character escape, in code order: index i encodes as
     * value i.
     */
    public static final byte[] alphabetB = {};
    /**
     * Reverse lookup indexed by character code, giving the index in alphabetA or -1 if the
     * character is absent. It has 128 slots, so encodeText needs input characters below 128, or
     * the lookup throws ArrayIndexOutOfBoundsException.
     */
    public static final byte[] decodeA = new byte[128];
    public static final byte[] decodeB = new byte[128];
    public static final Charset charset = StandardCharsets.ISO_8859_1;

    static {
        // Every slot starts at -1 so that absent characters read as missing, and the loop then
        // overwrites only the present ones.
        Arrays.fill(decodeA, (byte)-1);
        for (int i = 0; i < alphabetA.length; i++) {
            byte chr = alphabetA[i];
            // Zero and negative bytes are skipped, since a negative byte would be a negative array
            // index.
            if (chr > 0) {
                decodeA[chr] = (byte)i;
            }
        }

        // Same construction for alphabetB.
        Arrays.fill(decodeB, (byte)-1);
        for (int i = 0; i < alphabetB.length; i++) {
            byte chr = alphabetB[i];
            if (chr > 0) {
                decodeB[chr] = (byte)i;
            }
        }
    }

    /**
     * Reads bytes from index 0 up to len; off only affects the choice of marker. Example: len 14
     * gives a marker, ten values for two six-byte groups, then bytes 12 and 13 as plain values, so
     * twelve values follow the marker.
     */
    public static void encodeChunk(int len, int off, StringBuilder sb, byte[] bytes) {
        if (len == 1 && off == 0) {
            sb.append('\u0391');
        }
        else if ((len % 6) == 0) {
            sb.append('\u039C');
        }
        else {
            sb.append('\u0385');
        }

        int i = 0;
        if (len >= 6) {
            // every six bytes become five base-900 values
            char[] chars = new char[5];
            while (len - i >= 6) {
                // Six bytes form a 48-bit big-endian number, which fits in a long; & 0xff stops
                // negative bytes from sign-extending.
                long t = 0;
                for (int z = 0; z < 6; z++) {
                    t <<= 8;
                    t += bytes[i + z] & 0xff;
                }

                // Digits come out least significant first. 900^5 exceeds 2^48, so five digits
                // always suffice and chars[4] stays below 900.
                chars[0] = (char)(t % 900);
                t /= 900;
                chars[1] = (char)(t % 900);
                t /= 900;
                chars[2] = (char)(t % 900);
                t /= 900;
                chars[3] = (char)(t % 900);
                chars[4] = (char)(t / 900);

                for (int z = 4; z >= 0; z--) {
                    sb.append(chars[z]);
                }

                i += 6;
            }
        }

        // Leftover bytes, fewer than six or all of them when len is under six, are appended as one
        // value each, from 0 to 255.
        for (; i < len; i++) {
            sb.append((char)(bytes[i] & 0xff));
        }
    }

    /**
     * Writes the digits dec[off, off+len) into sb as base-900 values. When len is 0 nothing is
     * appended, and any non-digit character makes the BigInteger constructor throw
     * NumberFormatException.
     */
    public static void decodeChunks(StringBuilder sb, int off, int len, String dec) {
        StringBuilder out = new StringBuilder(len / 3 + 1);
        BigInteger b900 = BigInteger.valueOf(900L);
        BigInteger b0 = BigInteger.valueOf(0L);
        // digits are taken in groups of up to 44, prefixed with "1", and written in base 900
        for (int i = 0; i < len; i += 44) {
            out.setLength(0);

            int chunkLen = 44;
            if (i + chunkLen > len) {
                chunkLen = len - i;
            }

            // The leading 1 keeps leading zeros: "007" becomes 1007 = 1*900 + 107, which produces
            // the values 1 and 107.
            BigInteger big = new BigInteger("1" + dec.substring(off + i, off + i + chunkLen));
            do {
                BigInteger[] dr = big.divideAndRemainder(b900);
                out.append((char)dr[1].intValue());
                big = dr[0];
            }
            while (!big.equals(b0));
            int outLen = out.length();
            // out holds the digits least significant first, so they are copied in reverse.
            for (int j = outLen - 1; j >= 0; j--) {
                sb.append(out.charAt(j));
            }
        }
    }

    /**
     * Encodes dec[start, start+len) into sb, starting in the given mode. Mode 0 is uppercase, mode
     * 1 lowercase, mode 2 alphabetA and mode 3 alphabetB. The method reads a character before it
     * checks the count, so len must be at least 1. Example: "Ab" from mode 0 gives the partial
     * values 0, 27 and 1, writes 27 and 59, and returns 1.
     */
    public static int encodeText(String dec, int start, int len, StringBuilder sb, int mode) {
        StringBuilder partial = new StringBuilder(len);

        int i = 0;
        // a mode change continues without advancing, so the same character is read again in the new mode
        while (true) {
            char charB = dec.charAt(start + i);
            if (mode != 0) {
                if (mode == 1) {
                    if (isLower(charB)) {
                        if (charB == ' ') {
                            partial.append('\u001A');
                        }
                        else {
                            partial.append((char)(charB - 'a'));
                        }
                    }
                    else if (isUpper(charB)) {
                        // An uppercase letter inside mode 1 is shifted for one character only,
                        // with 27 before it, and the mode stays 1.
                        partial.append('\u001B');
                        partial.append((char)(charB - 'A'));
                    }
                    else if (decodeA[charB] != -1) {
                        mode = 2;
                        partial.append('\u001C');
                        continue;
                    }
                    else {
                        // Any other character is escaped for one character, with 29 and then its
                        // decodeB entry; a character absent from alphabetB yields (char)-1, which
                        // is 65535.
                        partial.append('\u001D');
                        partial.append((char)decodeB[charB]);
                    }
                }
                else if (mode == 2) {
                    if (decodeA[charB] != -1) {
                        partial.append((char)decodeA[charB]);
                    }
                    else if (isUpper(charB)) {
                        // Leaving mode 2 writes 28 and goes to mode 0 for uppercase, or writes 27
                        // and goes to mode 1 for lowercase.
                        mode = 0;
                        partial.append('\u001C');
                        continue;
                    }
                    else if (isLower(charB)) {
                        mode = 1;
                        partial.append('\u001B');
                        continue;
                    }
                    else if ((start + i + 1) < len && decodeB[dec.charAt(start + i + 1)] != -1) {
                        mode = 3;
                        partial.append('\u0019');
                        continue;
                    }
                    else {
                        partial.append('\u001D');
                        partial.append((char)decodeB[charB]);
                    }
                }
                else {
                    if (decodeB[charB] != -1) {
                        partial.append((char)decodeB[charB]);
                    }
                    else {
                        // Any character outside alphabetB ends mode 3 with 29, and the character
                        // is then read again in mode 0.
                        mode = 0;
                        partial.append('\u001D');
                        continue;
                    }
                }
            }
            else {
                if (isUpper(charB)) {
                    if (charB == ' ') {
                        partial.append('\u001A');
                    }
                    else {
                        partial.append((char)(charB - 'A'));
                    }
                }
                else if (isLower(charB)) {
                    mode = 1;
                    partial.append('\u001B');
                    continue;
                }
                else if (decodeA[charB] != -1) {
                    mode = 2;
                    partial.append('\u001C');
                    continue;
                }
                else {
                    partial.append('\u001D');
                    partial.append((char)decodeB[charB]);
                }
            }


            i++;
            // Output is written only after all len characters are consumed, so a switch on the
            // last character still reads it again before this point.
            if (i >= len) {
                int partialLen = partial.length();

                // values are paired as high * 30 + low; an odd count is padded with 29
                char charC = 0;
                // Example: the partial values 0, 27 and 1 give 0*30 + 27 = 27, then the unpaired 1
                // becomes 1*30 + 29 = 59. The largest possible pair is 899.
                for (int z = 0; z < partialLen; z++) {
                    if ((z % 2) != 0) {
                        charC *= 30;
                        charC += partial.charAt(z);
                        sb.append(charC);
                    }
                    else {
                        charC = partial.charAt(z);
                    }
                }

                if ((partialLen % 2) != 0) {
                    charC *= 30;
                    charC += 29;
                    sb.append(charC);
                }

                return mode;
            }
        }
    }

    /**
     * A space counts as both lowercase and uppercase, so it never forces a switch out of mode 0 or
     * mode 1.
     */
    public static boolean isLower(char ch) {
        return ch == ' ' || (ch >= 'a' && ch <= 'z');
    }

    public static boolean isUpper(char ch) {
        return ch == ' ' || (ch >= 'A' && ch <= 'Z');
    }
}
