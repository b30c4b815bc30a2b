/*
 * Captures the arguments of one call to e_2.a and replays it when invoked as a two-argument
 * composable callback, ignoring the changed argument and setting the low bit of changedFlags.
 */
package ui.painter

import b1.p_2
import p0.q_2

class PainterContentLambda(
    val painterSource: m9.h_2,
    val scaleSource: c9.j_2,
    val alignmentSource: p_2,
    val onChanged: (Any?) -> Unit,
    val contentScale: y1.h_2,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (q_2, Int) -> Unit {
    override fun invoke(composer: q_2, changed: Int) {
        com.bumptech.glide.e_2.a(
            painterSource,
            scaleSource,
            alignmentSource,
            onChanged,
            contentScale,
            composer,
            changedFlags or 1,
            defaultFlags,
        )
    }
}
