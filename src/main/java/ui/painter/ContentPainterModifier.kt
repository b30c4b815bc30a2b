/*
 * Sizes and draws a painter in a layout node: measuring moves the incoming constraints toward the
 * painter's intrinsic size, and drawing paints it at the same scaled size, offset by the
 * alignment. Both paths go through computeScaledSize, which applies contentScale to the intrinsic
 * size.
 */
package ui.painter

import app.render.r0_2
import app.render.w0_2
import app.render.x0_2
import app.core.n1_2
import app.frame.c2_2
import app.frame.e2
import io.bidmachine.m2_2
import kotlin.math.roundToInt

// Packed value of a size whose width and height are both unspecified.
private const val UNSPECIFIED_SIZE = 9205357640488583168L

class ContentPainterModifier(
    val painter: d9.n_2,
    val contentScale: y1.h_2,
) : e2(c2_2.a, 0), y1.q_2, f1.e_2 {
    val alignment: b1.f_2 = b1.c_2.e
    val alpha: Float = 1.0f

    // Fits the painter's intrinsic size into the incoming constraints unless both dimensions are fixed.
    override fun c(measureScope: x0_2, measurable: y1.u_2, constraints: Long): w0_2 {
        var modified = constraints
        val hasFixedWidth = v2.b_2.f(constraints)
        val hasFixedHeight = v2.b_2.e(constraints)
        // Constraints that are fixed in both dimensions pass through unchanged.
        if (!hasFixedWidth || !hasFixedHeight) {
            val isBounded = v2.b_2.d(constraints) && v2.b_2.c(constraints)
            val intrinsicSize = painter.e()
            // Without an intrinsic size, bounded constraints are rebuilt from h and g, the values
            // used below as upper limits; unbounded ones stay as they are.
            if (intrinsicSize == UNSPECIFIED_SIZE) {
                if (isBounded) {
                    modified = v2.b_2.a(v2.b_2.h(constraints), v2.b_2.g(constraints), constraints)
                }
            } else {
                val width: Float
                val height: Float
                // When bounded with one side fixed, scaling starts from both upper limits rather
                // than from the intrinsic size.
                if (isBounded && (hasFixedWidth || hasFixedHeight)) {
                    width = v2.b_2.h(constraints).toFloat()
                    height = v2.b_2.g(constraints).toFloat()
                } else {
                    val horizontal = h1.d_2.d(intrinsicSize)
                    val vertical = h1.d_2.b(intrinsicSize)
                    // An infinite or NaN intrinsic side falls back to the lower limit; otherwise
                    // it is clamped, so intrinsic 200x100 with width 0..150 and height 0..300
                    // gives 150x100.
                    width = if (horizontal.isInfinite() || horizontal.isNaN()) {
                        v2.b_2.j(constraints).toFloat()
                    } else {
                        horizontal.coerceIn(v2.b_2.j(constraints).toFloat(), v2.b_2.h(constraints).toFloat())
                    }
                    height = if (vertical.isInfinite() || vertical.isNaN()) {
                        v2.b_2.i(constraints).toFloat()
                    } else {
                        vertical.coerceIn(v2.b_2.i(constraints).toFloat(), v2.b_2.g(constraints).toFloat())
                    }
                }
                // The scaled size is rounded and passed through v2.c_2.f and e with the
                // constraints before the new constraints are built.
                val scaledSize = computeScaledSize(com.bumptech.glide.e_2.d(width, height))
                modified = v2.b_2.a(
                    v2.c_2.f(h1.d_2.d(scaledSize).roundToInt(), constraints),
                    v2.c_2.e(h1.d_2.b(scaledSize).roundToInt(), constraints),
                    constraints,
                )
            }
        }

        val placeable = measurable.C(modified)
        return y1.w_2.a0(measureScope, placeable.b_4, placeable.c, a0.i_2(placeable, 4))
    }

    // Draws the painter at its scaled size, offset by the alignment within the drawing bounds.
    override fun f(drawScope: r0_2) {
        val scaledSize = computeScaledSize(drawScope.b_4.d())
        val offset = com.facebook.appevents.o.H(
            h1.d_2.d(scaledSize).roundToInt(),
            h1.d_2.b(scaledSize).roundToInt(),
        )
        val contentSize = drawScope.b_4.d()
        val alignedOffset = alignment.a(
            offset,
            com.facebook.appevents.o.H(
                h1.d_2.d(contentSize).roundToInt(),
                h1.d_2.b(contentSize).roundToInt(),
            ),
            drawScope.layoutDirection,
        )
        // The offset packs x in the upper 32 bits and y in the lower 32; shr keeps the sign of x,
        // and toInt on the low half restores a negative y, so 0xFFFFFFFB gives -5.
        val offsetX = (alignedOffset shr 32).toInt().toFloat()
        val offsetY = (alignedOffset and 4294967295L).toInt().toFloat()
        (drawScope.b_4.c.c as z9.g_2).r(offsetX, offsetY)
        // The painter is drawn at the scaled size with the fixed alpha and a null fourth argument,
        // between r calls given the offset and then its negation.
        painter.d(drawScope, scaledSize, alpha, null)
        (drawScope.b_4.c.c as z9.g_2).r(-offsetX, -offsetY)
        drawScope.a()
    }

    /**
     * Returns 0L when h1.d_2.e holds for the source, and the source unchanged when there is no
     * intrinsic size. Otherwise an infinite or NaN intrinsic side is taken from the source, so
     * infinite width and height 50 in a 300x200 source gives 300x50 before m2_2.K combines it with
     * contentScale.a.
     */
    fun computeScaledSize(srcSize: Long): Long {
        if (h1.d_2.e(srcSize)) {
            return 0L
        }
        val intrinsic = painter.e()
        if (intrinsic == UNSPECIFIED_SIZE) {
            return srcSize
        }
        val horizontal = h1.d_2.d(intrinsic)
        val width = if (horizontal.isInfinite() || horizontal.isNaN()) h1.d_2.d(srcSize) else horizontal
        val vertical = h1.d_2.b(intrinsic)
        val height = if (vertical.isInfinite() || vertical.isNaN()) h1.d_2.b(srcSize) else vertical
        val intrinsicSize = com.bumptech.glide.e_2.d(width, height)
        return m2_2.K(intrinsicSize, contentScale.a(intrinsicSize, srcSize))
    }

    override fun hashCode(): Int {
        var result = painter.hashCode() * 31
        result = (alignment.hashCode() + result) * 31
        result = (contentScale.hashCode() + result) * 31
        return n1_2.a(alpha, result, 31)
    }

    override fun equals(other: Any?): Boolean = this === other || (
        other is ContentPainterModifier &&
            painter == other.painter &&
            alignment == other.alignment &&
            contentScale == other.contentScale &&
            alpha == other.alpha &&
            null == null
        )

    override fun toString(): String =
        "ContentPainterModifier(painter=$painter, alignment=$alignment, contentScale=$contentScale, alpha=$alpha, colorFilter=null)"
}
