package executors

import java.util.ArrayDeque

class TaskQueue {
    private val tasks = ArrayDeque<Runnable>()

    @Synchronized
    fun add(task: Runnable) {
        tasks.add(task)
    }

    companion object {
        @JvmStatic
        fun drain(queue: TaskQueue) {
            while (true) {
                val task = synchronized(queue) { queue.tasks.poll() } ?: return
                task.run()
            }
        }
    }
}
