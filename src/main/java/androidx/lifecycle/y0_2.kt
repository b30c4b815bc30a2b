package androidx.lifecycle

/**
 * A no-argument callback of the bundled ad SDK, one class for several bodies: kind picks the body
 * and receiver is what it acts on. Its callers: a media stream producer's close (kind 15), a
 * metrics value made on first use (kind 17), a fullscreen ad's skip-button callback.
 */
class y0_2(private val receiver: Any?, private val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        // No body is known here for any kind yet; a kind without one fails loudly instead of
        // pretending to have run.
        throw IllegalStateException("y0_2: no body for kind $kind")
    }
}
