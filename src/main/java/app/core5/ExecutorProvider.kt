/*
 * Turns an Executor bound in the container under one of four qualifiers into a coroutine
 * dispatcher, picked by the integer kind fixed at construction. The companion instances name each
 * kind. On every call, provide looks up the executor by qualifier key, casts it and wraps it with
 * CoroutineBuilders.toDispatcher.
 */
package app.core5

import concurrency.CoroutineBuilders
import di.container.SignedParams
import di.provider.Provider
import di.provider.QualifiedKey
import di.qualifier.DefaultExecutor
import di.qualifier.QuaternaryExecutor
import di.qualifier.SecondaryExecutor
import di.qualifier.TertiaryExecutor
import java.util.concurrent.Executor

/** Provides the right dispatcher (built on the matching `Executor`). */
class ExecutorProvider(val kind: Int) : Provider {
    /**
     * Each call resolves the executor from the container again; a bound value that is not an
     * Executor makes the cast fail.
     */
    override fun provide(container: SignedParams): Any =
        when (kind) {
            1 -> CoroutineBuilders.toDispatcher(container.get(QualifiedKey(SecondaryExecutor::class.java, Executor::class.java)) as Executor)
            2 -> CoroutineBuilders.toDispatcher(container.get(QualifiedKey(TertiaryExecutor::class.java, Executor::class.java)) as Executor)
            3 -> CoroutineBuilders.toDispatcher(container.get(QualifiedKey(QuaternaryExecutor::class.java, Executor::class.java)) as Executor)
            else -> CoroutineBuilders.toDispatcher(container.get(QualifiedKey(DefaultExecutor::class.java, Executor::class.java)) as Executor)
        }

    companion object {
        @JvmField val DEFAULT: ExecutorProvider = ExecutorProvider(0)
        @JvmField val SECONDARY: ExecutorProvider = ExecutorProvider(1)
        @JvmField val TERTIARY: ExecutorProvider = ExecutorProvider(2)
        @JvmField val QUATERNARY: ExecutorProvider = ExecutorProvider(3)
        /**
         * Kind 4 has no branch of its own, so it falls to else and resolves the DefaultExecutor,
         * exactly as DEFAULT does.
         */
        @JvmField val FALLBACK: ExecutorProvider = ExecutorProvider(4)
    }
}
