/*
 * A two-argument composable callback whose kind selects the work: kind 0 forwards the stored
 * values to e_2.b, and any other kind passes a value read from state, along with a nested content
 * block, to p0.b_2.b.
 */
package ui.painter

import f0.c0_2
import p0.a1_2
import p0.l1_2
import p0.q_2

/**
 * The constructor is public, so callers must pair kind with the types that invoke casts to, or the
 * first call throws.
 */
class ComposeSwitchLambda(
    val changedFlags: Int,
    val kind: Int,
    val painterValue: Any?,
    val content: Any?,
    val contentBlock: Any?,
) : (q_2, Int) -> Unit {
    override fun invoke(composer: q_2, changed: Int) {
        when (kind) {
            0 -> com.bumptech.glide.e_2.b(
                painterValue as b1.p_2,
                content as d9.n_2,
                contentBlock as y1.h_2,
                composer,
                changedFlags or 1,
            )
            else -> {
                // The body is bypassed only when changed masked with 11 equals 2 and composer.A()
                // is true; changed = 3 masks to 3, so the body runs.
                if ((changed and 11) != 2 || !composer.A()) {
                    val state = painterValue as a1_2<*>
                    val padding = content as c0_2
                    val innerContent = contentBlock as Function3<*, *, *, *>
                    p0.b_2.b(
                        arrayOf<l1_2>(
                            l0.g_2.a.a(i1.q_2.c((state.value as i1.q_2).a))
                        ),
                        x0.p_2.b(
                            composer,
                            -1699085201,
                            l0.b_2(
                                padding,
                                innerContent,
                                changedFlags,
                                1,
                            ),
                        ),
                        composer,
                        48 or 8,
                    )
                } else {
                    composer.R()
                }
            }
        }
    }
}
