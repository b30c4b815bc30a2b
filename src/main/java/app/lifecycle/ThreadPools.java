/*
 * Creates three thread pools when the class loads, one per PriorityThreadFactory argument 1, 2 and
 * 3. Each pool has its own queue and the same sizes. The other three fields are aliases: executor
 * is the normal pool, and background and backgroundExecutor are both the low-priority pool.
 */
package app.lifecycle;

import app.threading.PriorityThreadFactory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadPools {
    public static final ThreadPoolExecutor highPriorityExecutor;
    public static final ThreadPoolExecutor lowPriorityExecutor;
    public static final ThreadPoolExecutor normalExecutor;
    public static final ThreadPoolExecutor executor;
    public static final ThreadPoolExecutor background;
    public static final ThreadPoolExecutor backgroundExecutor;

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // For example, 4 processors give a core size of 5 and a maximum of 9.
        int coreSize = availableProcessors + 1;
        int maxSize = (availableProcessors * 2) + 1;
        PriorityThreadFactory highFactory = new PriorityThreadFactory(1);
        PriorityThreadFactory normalFactory = new PriorityThreadFactory(2);
        PriorityThreadFactory lowFactory = new PriorityThreadFactory(3);
        LinkedBlockingQueue highQueue = new LinkedBlockingQueue();
        LinkedBlockingQueue normalQueue = new LinkedBlockingQueue();
        LinkedBlockingQueue lowQueue = new LinkedBlockingQueue();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // ThreadPoolExecutor adds threads beyond the core size only when the queue refuses a task,
        // which an unbounded LinkedBlockingQueue never does. Each pool therefore runs at most
        // coreSize threads, and the 1-second keep-alive only affects threads above that core.
        highPriorityExecutor = new ThreadPoolExecutor(coreSize, maxSize, 1L, timeUnit, highQueue, highFactory);
        normalExecutor = new ThreadPoolExecutor(coreSize, maxSize, 1L, timeUnit, normalQueue, normalFactory);
        lowPriorityExecutor = new ThreadPoolExecutor(coreSize, maxSize, 1L, timeUnit, lowQueue, lowFactory);
        executor = normalExecutor;
        background = lowPriorityExecutor;
        backgroundExecutor = lowPriorityExecutor;
    }
}
