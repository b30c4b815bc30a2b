/*
 * A two-argument composable callback with two forms: the first public constructor sets kind 0, and
 * invoke then forwards to g_2.a; the second sets kind 1, and invoke forwards to a_2.a.
 */
package ui.painter

import b1.p_2
import p0.q_2

/**
 * This constructor is private, so kind always matches the types stored in first and second that
 * invoke casts back.
 */
class SwitchedComposeLambda private constructor(
    val kind: Int,
    val onClick: (Any?) -> Unit,
    val painterSource: p_2,
    val first: Any?,
    val second: Any?,
    val changedFlags: Int,
) : (q_2, Int) -> Unit {
    constructor(
        first: m9.h_2,
        painterSource: p_2,
        onClick: (Any?) -> Unit,
        second: y1.h_2,
        changedFlags: Int,
    ) : this(0, onClick, painterSource, first, second, changedFlags)

    constructor(
        onClick: (Any?) -> Unit,
        painterSource: p_2,
        first: (Any?) -> Unit,
        second: (Any?) -> Unit,
        changedFlags: Int,
    ) : this(1, onClick, painterSource, first, second, changedFlags)

    override fun invoke(composer: q_2, changed: Int) {
        when (kind) {
            0 -> com.bumptech.glide.g_2.a(
                first as m9.h_2,
                painterSource,
                second as y1.h_2,
                composer,
                changedFlags or 1,
            )
            else -> {
                // Here changedFlags, with its low bit set, goes through p0.b_2.j first, unlike on
                // the kind 0 path.
                androidx.compose.ui.viewinterop.a_2.a(
                    onClick,
                    painterSource,
                    first as Function1<*, *>,
                    second as Function1<*, *>,
                    composer,
                    p0.b_2.j(changedFlags or 1),
                )
            }
        }
    }
}
