package ean;

import java.util.EnumMap;

import encode.BarcodeEncoder;
import matrix.BitGrid;

/**
 * Encodes EAN-13 (format 8): 12 digits get their check digit, or 13 digits must carry a valid
 * one. The bars are laid out with a quiet zone of 9 modules each side, one row high.
 */
public final class Ean13Encoder implements BarcodeEncoder {
    private static final int[][] L_PATTERNS = {
            {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
            {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};
    private static final int[] FIRST_DIGIT_ENCODINGS = {0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A};
    private static final int CODE_WIDTH = 3 + 7 * 6 + 5 + 7 * 6 + 3;
    private static final int QUIET_ZONE = 9;

    public final int kind;

    public Ean13Encoder(int kind) {
        this.kind = kind;
    }

    @Override
    public BitGrid encode(String contents, int format, EnumMap<?, ?> hints) {
        if (format != 8) {
            throw new IllegalArgumentException("Can only encode EAN_13, but got " + format);
        }
        if (contents == null || !contents.matches("\\d{12,13}")) {
            throw new IllegalArgumentException("Requested contents should be 12 or 13 digits long");
        }
        int check = checkDigit(contents.substring(0, 12));
        if (contents.length() == 12) {
            contents = contents + check;
        } else if (contents.charAt(12) - '0' != check) {
            throw new IllegalArgumentException("Contents do not pass checksum");
        }
        boolean[] code = new boolean[CODE_WIDTH];
        int pos = append(code, 0, new int[]{1, 1, 1}, true);
        int parities = FIRST_DIGIT_ENCODINGS[contents.charAt(0) - '0'];
        for (int i = 1; i <= 6; i++) {
            int digit = contents.charAt(i) - '0';
            int[] pattern = L_PATTERNS[digit];
            if (((parities >> (6 - i)) & 1) == 1) {
                pattern = reversed(pattern);
            }
            pos += append(code, pos, pattern, false);
        }
        pos += append(code, pos, new int[]{1, 1, 1, 1, 1}, false);
        for (int i = 7; i <= 12; i++) {
            pos += append(code, pos, L_PATTERNS[contents.charAt(i) - '0'], true);
        }
        append(code, pos, new int[]{1, 1, 1}, true);
        BitGrid grid = new BitGrid(CODE_WIDTH + 2 * QUIET_ZONE, 1);
        for (int x = 0; x < CODE_WIDTH; x++) {
            if (code[x]) {
                grid.set(QUIET_ZONE + x, 0);
            }
        }
        return grid;
    }

    private static int checkDigit(String digits) {
        int sum = 0;
        for (int i = digits.length() - 1; i >= 0; i -= 2) {
            sum += digits.charAt(i) - '0';
        }
        sum *= 3;
        for (int i = digits.length() - 2; i >= 0; i -= 2) {
            sum += digits.charAt(i) - '0';
        }
        return (1000 - sum) % 10;
    }

    private static int[] reversed(int[] pattern) {
        int[] out = new int[pattern.length];
        for (int i = 0; i < pattern.length; i++) {
            out[i] = pattern[pattern.length - 1 - i];
        }
        return out;
    }

    private static int append(boolean[] target, int pos, int[] pattern, boolean startColor) {
        boolean color = startColor;
        int added = 0;
        for (int len : pattern) {
            for (int j = 0; j < len; j++) {
                target[pos++] = color;
            }
            added += len;
            color = !color;
        }
        return added;
    }
}
