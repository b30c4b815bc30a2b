/*
 * hh3 accessor over sun.misc.Unsafe that stores doubles and floats through their raw bit patterns
 * and reads and writes a boolean as one byte inside an aligned four-byte int word. Boolean access
 * goes through the static accessor ih3.c, and ih3.e picks which byte of the word an offset names.
 */
package app.core;

import ads_mobile_sdk.hh3;
import ads_mobile_sdk.ih3;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends hh3 {

    /**
     * Every switch on this field has identical branches, so it does not change results.
     */
    public final int variant;

    public UnsafeMemoryAccessor(Unsafe unsafe, int i) {
        super(unsafe);
        this.variant = i;
    }

    @Override
    public final void a(Object target, long offset, double value) {
        switch (this.variant) {
            case 0:
                // A double is stored as its 64-bit pattern through the long store and read back in
                // b with longBitsToDouble; doubleToLongBits collapses every NaN to one canonical
                // pattern.
                a(target, offset, Double.doubleToLongBits(value));
                return;
            default:
                a(target, offset, Double.doubleToLongBits(value));
                return;
        }
    }

    @Override
    public final double b(Object target, long offset) {
        switch (this.variant) {
            case 0:
                return Double.longBitsToDouble(e(target, offset));
            default:
                return Double.longBitsToDouble(e(target, offset));
        }
    }

    @Override
    public final float c(Object target, long offset) {
        switch (this.variant) {
            case 0:
                return Float.intBitsToFloat(d(target, offset));
            default:
                return Float.intBitsToFloat(d(target, offset));
        }
    }

    @Override
    public final void a(Object target, long offset, float value) {
        switch (this.variant) {
            case 0:
                // The int store takes value, offset, target in that order, unlike the double store
                // above.
                a(Float.floatToIntBits(value), offset, target);
                return;
            default:
                a(Float.floatToIntBits(value), offset, target);
                return;
        }
    }

    @Override
    public final boolean a(Object target, long offset) {
        switch (this.variant) {
            case 0:
                // Reads the aligned word at offset & -4 and shifts the wanted byte down; any
                // nonzero byte is true. For offset 13 the word sits at 12, and the byte index is 1
                // (shift 8) normally, or 2 (shift 16) when ih3.e mirrors it as (~13) & 3.
                return ih3.e ? (byte) (ih3.c.d(target, (-4) & offset) >>> ((int) (((~offset) & 3) << 3)) & 255) != 0 : (byte) (ih3.c.d(target, (-4) & offset) >>> ((int) ((offset & 3) << 3)) & 255) != 0;
            default:
                return ih3.e ? (byte) (ih3.c.d(target, (-4) & offset) >>> ((int) (((~offset) & 3) << 3)) & 255) != 0 : (byte) (ih3.c.d(target, (-4) & offset) >>> ((int) ((offset & 3) << 3)) & 255) != 0;
        }
    }

    @Override
    public final void a(Object target, long offset, boolean value) {
        switch (this.variant) {
            case 0:
                if (ih3.e) {
                    // Read-modify-write: the mask ~(255 << shift) clears the target byte, the 0 or
                    // 1 value is ORed into it, and the other three bytes of the word are written
                    // back unchanged.
                    long wordOffset = offset & (-4);
                    hh3 accessor = ih3.c;
                    int word = accessor.d(target, wordOffset);
                    // Same mirrored byte index as the read path, so a boolean written here is
                    // found again by a(target, offset).
                    int byteIndex = (~((int) offset)) & 3;
                    accessor.a((((value ? (byte) 1 : (byte) 0) & 255) << (byteIndex << 3)) | ((~((255) << (byteIndex << 3))) & word), wordOffset, target);
                    return;
                } else {
                    long wordOffset = offset & (-4);
                    hh3 accessor = ih3.c;
                    int word = accessor.d(target, wordOffset);
                    int byteIndex = ((int) offset) & 3;
                    accessor.a((((value ? (byte) 1 : (byte) 0) & 255) << (byteIndex << 3)) | ((~((255) << (byteIndex << 3))) & word), wordOffset, target);
                    return;
                }
            default:
                if (ih3.e) {
                    long wordOffset = offset & (-4);
                    hh3 accessor = ih3.c;
                    int word = accessor.d(target, wordOffset);
                    int byteIndex = (~((int) offset)) & 3;
                    accessor.a((((value ? (byte) 1 : (byte) 0) & 255) << (byteIndex << 3)) | ((~((255) << (byteIndex << 3))) & word), wordOffset, target);
                    return;
                } else {
                    long wordOffset = offset & (-4);
                    hh3 accessor = ih3.c;
                    int word = accessor.d(target, wordOffset);
                    int byteIndex = ((int) offset) & 3;
                    accessor.a((((value ? (byte) 1 : (byte) 0) & 255) << (byteIndex << 3)) | ((~((255) << (byteIndex << 3))) & word), wordOffset, target);
                    return;
                }
        }
    }
}
