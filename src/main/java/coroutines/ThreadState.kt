package coroutines

import kotlinx.coroutines.DisposableHandle
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * The interrupt state of a thread running an interruptible task: 0 working, 1 interrupting,
 * 2 finished, 3 interrupted. On cancellation of the parent job the thread is interrupted once.
 */
class ThreadState : Function1<Throwable?, Unit> {
    @Volatile
    @JvmField
    var _state: Int = 0

    @JvmField
    val targetThread: Thread = Thread.currentThread()

    @JvmField
    var cancelHandle: DisposableHandle? = null

    override fun invoke(cause: Throwable?) {
        while (true) {
            val state = h.get(this)
            if (state != 0) {
                return
            }
            if (h.compareAndSet(this, 0, 1)) {
                targetThread.interrupt()
                h.set(this, 3)
                return
            }
        }
    }

    /** Marks the task finished and drops the cancel handler; clears an interrupt that came late. */
    fun clearInterrupt() {
        while (true) {
            val state = h.get(this)
            if (state == 0) {
                if (h.compareAndSet(this, 0, 2)) {
                    cancelHandle?.dispose()
                    return
                }
            } else if (state == 3) {
                Thread.interrupted()
                return
            } else if (state == 1) {
                continue
            } else {
                invalidState(state)
            }
        }
    }

    companion object {
        @JvmField
        val h: AtomicIntegerFieldUpdater<ThreadState> =
            AtomicIntegerFieldUpdater.newUpdater(ThreadState::class.java, "_state")

        @JvmStatic
        fun invalidState(state: Int): Nothing = throw IllegalStateException("Illegal state $state")
    }
}
