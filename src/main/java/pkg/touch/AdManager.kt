/*
 * Links a two-step wait to a ThrottledDensity and repeats a suspend block. runDensity gets two
 * values from scope and marks density found or missed by whether the second is null. It calls
 * mutex.b either way so awaitFound can return, and only when found does onResult get both c values
 * as a_2. runOnContext loops while l0_2.q holds for the context.
 */
package pkg.touch

import coroutine.state.l_2
import h1.a_2
import `in`.b_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import q30.l0_2
import u1.g_2
import u1.w_2
import uf.d_2

object AdManager {

    suspend fun runDensity(density: ThrottledDensity, onResult: (a_2, a_2) -> Unit, scope: w_2) {
        val trackedDown = l_2.a(scope, false, g_2.Main)
        if (trackedDown.d != trackedDown.h) { trackedDown.a() }
        val trackedUp = b_2.d(scope)
        // Either outcome releases whoever waits in awaitFound.
        if (trackedUp == null) { density.missed = true; density.mutex.b(null) }
        else { density.found = true; density.mutex.b(null); onResult(a_2(trackedDown.c), a_2(trackedUp.c)) }
    }

    // Runs the block once per gesture while the context is active, waiting in between.
    suspend fun runOnContext(
        context: CoroutineContext,
        scope: w_2,
        block: suspend (w_2) -> Unit,
    ) {
        while (l0_2.q(context)) {
            try {
                block(scope)
            } catch (ce: CancellationException) {
                // Cancellation is swallowed while l0_2.q still holds, so d_2.e runs and the loop
                // restarts; otherwise it is rethrown.
                if (l0_2.q(context)) {
                    d_2.e(scope)
                    continue
                } else throw ce
            }
            try {
                d_2.e(scope)
            } catch (ce: CancellationException) {
                if (l0_2.q(context)) {
                    d_2.e(scope)
                } else throw ce
            }
        }
    }
}
