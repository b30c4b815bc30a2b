package app.net.exec

import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** An executor whose queued tasks can be removed. */
class CancellableExecutor : Executor {
    private val pool = ThreadPoolExecutor(4, 4, 30L, TimeUnit.SECONDS, LinkedBlockingQueue())

    override fun execute(command: Runnable) {
        pool.execute(command)
    }

    fun remove(command: Runnable): Boolean = pool.remove(command)
}
