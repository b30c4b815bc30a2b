package app.threading;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Threads of the app's pools by priority level: 1 high, 2 normal, 3 low (background).
 */
public final class PriorityThreadFactory implements ThreadFactory {
    public final int level;
    private final AtomicInteger count = new AtomicInteger(1);

    public PriorityThreadFactory(int level) {
        this.level = level;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        final int priority;
        final String name;
        if (level == 1) {
            priority = Process.THREAD_PRIORITY_DEFAULT;
            name = "high";
        } else if (level == 2) {
            priority = Process.THREAD_PRIORITY_BACKGROUND;
            name = "normal";
        } else {
            priority = Process.THREAD_PRIORITY_LOWEST;
            name = "low";
        }
        Thread thread = new Thread(() -> {
            Process.setThreadPriority(priority);
            runnable.run();
        }, "pool-" + name + "-" + count.getAndIncrement());
        return thread;
    }
}
