/*
 * Measures and draws a painter as a combined layout and draw node. Sizes travel as longs packing
 * two 32-bit floats, with width in the high half and height in the low half, and a shared sentinel
 * meaning no size. Measurement either derives child constraints from the painter's size,
 * optionally scaled through contentScale, or builds them from the incoming constraints, then
 * measures the child and reports its size. Drawing scales the painter's size against
 * canvasScope.d(), offsets it with alignment and the layout direction, and draws it with alpha and
 * colorFilter.
 */
package app.painter;

import app.async.i_2;

import app.render.c0_2;
import app.render.r0_2;
import app.render.r_2;
import app.render.w0_2;
import app.render.x0_2;

import b1.o;

import i1.k_2;

import io.bidmachine.m2_2;

import y1.b0_2;
import y1.f_2;
import y1.u_2;
import y1.w_2;

/**
 * Layout and draw node that sizes and draws a painter.
 */
public final class PainterModifier extends o implements c0_2, r_2 {
    /**
     * painter.e() yields the packed size read by both measure and draw, and painter.d draws with
     * the scaled size, alpha and colorFilter.
     */
    public n1.c_2 painter;
    public boolean sizeToIntrinsics;
    public b1.f_2 alignment;
    public f_2 contentScale;
    public float alpha;
    public k_2 colorFilter;

    @Override
    public final w0_2 c(x0_2 scope, u_2 measurable, long constraints) {
        long childConstraints;
        boolean hasBoundedSize = v2.b_2.d(constraints) && v2.b_2.c(constraints);
        boolean hasFixedSize = v2.b_2.f(constraints) && v2.b_2.e(constraints);
        // 9205357640488583168L packs (NaN, NaN): the painter has no intrinsic size.
        if (((this.sizeToIntrinsics && this.painter.e() != 9205357640488583168L) || !hasBoundedSize) && !hasFixedSize) {
            // Reached only when hasFixedSize is false and either sizeToIntrinsics holds with a
            // known painter size or hasBoundedSize is false.
            long intrinsicSize = this.painter.e();
            // Each axis takes the painter's rounded value when it is finite, e.g. 99.6f becomes
            // 100, and otherwise takes v2.b_2.j or v2.b_2.i of the constraints.
            int width = hasSpecifiedWidth(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize >> 32))) : v2.b_2.j(constraints);
            int height = hasSpecifiedHeight(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize & 4294967295L))) : v2.b_2.i(constraints);
            // Masking the height bits with 4294967295L stops sign extension from overwriting the
            // width half.
            long scaledSize = ((long) Float.floatToRawIntBits(v2.c_2.f(width, constraints)) << 32) | (Float.floatToRawIntBits(v2.c_2.e(height, constraints)) & 4294967295L);
            if (this.sizeToIntrinsics) {
                long currentIntrinsicSize = this.painter.e();
                // This is checked again because the branch is also entered through !hasBoundedSize
                // when the painter reports the sentinel, and then scaledSize stays unscaled.
                if (currentIntrinsicSize != 9205357640488583168L) {
                    // Axes the painter leaves unspecified take the value already in scaledSize
                    // before srcSize is packed.
                    float srcWidth = !hasSpecifiedWidth(this.painter.e()) ? Float.intBitsToFloat((int) (scaledSize >> 32)) : Float.intBitsToFloat((int) (this.painter.e() >> 32));
                    int srcWidthBits = Float.floatToRawIntBits(srcWidth);
                    long widthBits = srcWidthBits;
                    float srcHeight = !hasSpecifiedHeight(this.painter.e()) ? Float.intBitsToFloat((int) (scaledSize & 4294967295L)) : Float.intBitsToFloat((int) (this.painter.e() & 4294967295L));
                    long srcSize = (widthBits << 32) | (Float.floatToRawIntBits(srcHeight) & 4294967295L);
                    // A zero width or height gives 0L, a packed 0 by 0, without calling
                    // contentScale.a.
                    scaledSize = ((Float.intBitsToFloat((int) (scaledSize >> 32)) == 0.0f || Float.intBitsToFloat((int) (scaledSize & 4294967295L)) == 0.0f) ? 0L : m2_2.K(srcSize, this.contentScale.a(srcSize, scaledSize)));
                }
            }
            // Each scaled axis is rounded and passed through the constraint helpers again before
            // the child constraints are built.
            childConstraints = v2.b_2.a(v2.c_2.f(Math.round(Float.intBitsToFloat((int) (scaledSize >> 32))), constraints), v2.c_2.e(Math.round(Float.intBitsToFloat((int) (scaledSize & 4294967295L))), constraints), constraints);
        } else {
            childConstraints = v2.b_2.a(v2.b_2.h(constraints), v2.b_2.g(constraints), constraints);
        }
        b0_2 placeable = measurable.C(childConstraints);
        // The reported size comes from the measured placeable, which is also handed to i_2.
        return w_2.a0(scope, placeable.b_4, placeable.c, new i_2(placeable, 8));
    }

    @Override
    public final boolean d0() {
        return false;
    }

    /** Whether the packed size is specified and has a finite height. */
    public static boolean hasSpecifiedHeight(long size) {
        // Clearing the sign bit and comparing below the all-ones exponent pattern rejects
        // infinities and NaN, e.g. 50.0f passes and Float.POSITIVE_INFINITY fails.
        if (!h1.d_2.a(size, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size & 4294967295L))) & Integer.MAX_VALUE) < 2139095040) {
            return true;
        }
        return false;
    }

    /** Whether the packed size is specified and has a finite width. */
    public static boolean hasSpecifiedWidth(long size) {
        // Same test as hasSpecifiedHeight, applied to the high 32 bits.
        if (!h1.d_2.a(size, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32))) & Integer.MAX_VALUE) < 2139095040) {
            return true;
        }
        return false;
    }

    @Override
    public final void f(r0_2 drawScope) {
        k1.b_2 canvasScope = drawScope.b_4;
        long intrinsicSize = this.painter.e();
        // Any axis the painter leaves unspecified takes canvasScope.d()'s value for that axis
        // instead.
        float srcWidth = hasSpecifiedWidth(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize >> 32)) : Float.intBitsToFloat((int) (canvasScope.d() >> 32));
        int srcWidthBits = Float.floatToRawIntBits(srcWidth);
        long widthBits = srcWidthBits;
        float srcHeight = hasSpecifiedHeight(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize & 4294967295L)) : Float.intBitsToFloat((int) (canvasScope.d() & 4294967295L));
        long srcSize = (widthBits << 32) | (Float.floatToRawIntBits(srcHeight) & 4294967295L);
        // Same zero guard as in measurement: a canvasScope.d() with 0 width or 0 height gives 0L.
        long scaledSize = (Float.intBitsToFloat((int) (canvasScope.d() >> 32)) == 0.0f || Float.intBitsToFloat((int) (canvasScope.d() & 4294967295L)) == 0.0f) ? 0L : m2_2.K(srcSize, this.contentScale.a(srcSize, canvasScope.d()));
        // alignment.a receives both sizes rounded to ints and packed the same way, plus the layout
        // direction, and returns a packed integer offset.
        long offset = this.alignment.a(((long) Math.round(Float.intBitsToFloat((int) (scaledSize >> 32)))) << 32 | (Math.round(Float.intBitsToFloat((int) (scaledSize & 4294967295L))) & 4294967295L), ((long) Math.round(Float.intBitsToFloat((int) (canvasScope.d() >> 32)))) << 32 | (Math.round(Float.intBitsToFloat((int) (canvasScope.d() & 4294967295L))) & 4294967295L), drawScope.getLayoutDirection());
        // The halves are read as ints, e.g. high 10 and low -4 give dx 10.0 and dy -4.0, and the
        // int cast keeps the low half's sign.
        float dx = (int) (offset >> 32);
        float dy = (int) (offset & 4294967295L);
        ((z9.g_2) canvasScope.c.c).r(dx, dy);
        // r is applied with the offset before drawing and with its negation in finally, so the
        // pair balances even if painter.d throws.
        try {
            this.painter.d(drawScope, scaledSize, this.alpha, this.colorFilter);
        } finally {
            ((z9.g_2) canvasScope.c.c).r(-dx, -dy);
        }
        // Runs only after the offset has been reversed.
        drawScope.a();
    }

    @Override
    public final String toString() {
        return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
    }
}
