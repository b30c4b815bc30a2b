package pkg.touch

import u1.n_2
import v2.d_2
import z30.c_2

class ThrottledDensity : d_2 {
    val kind: Int; val delegate: d_2
    val mutex = c_2(false); var found = false; var missed = false

    /**
     * kind 0 marks instances built from n_2. awaitFound calls mutex.b for every kind.
     */
    constructor(density: n_2) { kind = 0; delegate = density }
    constructor(delegate: d_2) { kind = 1; this.delegate = delegate }

    override fun b() = delegate.b(); override val fontScale get() = delegate.fontScale
    override fun K(value: Float) = delegate.K(value)
    override fun D(value: Float) = delegate.D(value); override fun j(value: Float) = delegate.j(value)
    override fun W(value: Float) = delegate.W(value); override fun u(value: Float) = delegate.u(value)
    override fun L(value: Long) = delegate.L(value); override fun g(value: Long) = delegate.g(value)
    override fun y(value: Long) = delegate.y(value)
    /**
     * Both flags are cleared only after mutex.a() returns, so anything set before that call is
     * discarded.
     */
    suspend fun process() { mutex.a(); found = false; missed = false }
    // Instances built from a pointer input scope release the mutex once they have waited.
    suspend fun awaitFound(): Boolean { if (!found && !missed) { mutex.a(); mutex.b(null) }; return found }
}
