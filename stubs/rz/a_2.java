// Stand-in for an obfuscated media3 class (not served under this name): called members only.
package rz;

import android.graphics.Rect;
import java.util.Arrays;

/** The state of one VobSub sample: a its four colours, b whether the header gave a size, c whether colours were set, d the palette, e and f the frame size, g the bounding box, h and i the offsets of the two interlaced fields. */
public final class a_2 {
    public final int[] a = new int[4];
    public boolean b;
    public boolean c;
    public int[] d;
    public int e;
    public int f;
    public Rect g;
    public int h = -1;
    public int i = -1;

    /** The palette entry at index, or the first entry for an index outside the palette. */
    public static int a(int index, int[] palette) {
        return index >= 0 && index < palette.length ? palette[index] : palette[0];
    }

    /** The colour with its alpha set from a 4-bit value. */
    public static int c(int color, int alpha) {
        return (color & 0x00FFFFFF) | ((alpha * 0x11) << 24);
    }

    /** Decodes one interlaced field of run-length data into argb: even rows when even is set, else odd rows. */
    public void b(b5.w_2 bitArray, boolean even, Rect boundingBox, int[] argb) {
        int width = boundingBox.width();
        int height = boundingBox.height();
        int x = 0;
        int y = even ? 0 : 1;
        int outIndex = y * width;
        int[] run = new int[2];
        while (true) {
            readRun(bitArray, width, run);
            int length = Math.min(run[1], width - x);
            if (length > 0) {
                Arrays.fill(argb, outIndex, outIndex + length, a[run[0]]);
                outIndex += length;
                x += length;
            }
            if (x >= width) {
                y += 2;
                if (y >= height) {
                    break;
                }
                x = 0;
                outIndex = y * width;
                bitArray.byteAlign();
            }
        }
    }

    /** Reads one run into run: [0] the colour index, [1] the length (a whole row when none is coded). */
    private static void readRun(b5.w_2 bitArray, int width, int[] run) {
        int value = 0;
        for (int bits = 1; value < bits && bits <= 0x40; bits <<= 2) {
            if (bitArray.bitsLeft() < 4) {
                run[0] = 0;
                run[1] = width;
                return;
            }
            value = (value << 4) | bitArray.readBits(4);
        }
        run[0] = value & 3;
        run[1] = value < 4 ? width : (value >> 2);
    }
}
