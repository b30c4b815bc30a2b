package connections;

import scheduling.TaskScheduler;

/** Keeps up to maxIdleConnections idle connections alive for keepAliveMs each. */
public class IdleConnectionPool {
    public final TaskScheduler scheduler;
    public final int maxIdleConnections;
    public final long keepAliveMs;
    public final java.util.ArrayDeque<Object> connections = new java.util.ArrayDeque<>();

    public IdleConnectionPool(TaskScheduler scheduler, int maxIdleConnections, long keepAliveMs) {
        if (keepAliveMs <= 0) {
            throw new IllegalArgumentException("keepAliveDuration <= 0: " + keepAliveMs);
        }
        this.scheduler = scheduler;
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveMs = keepAliveMs;
    }

    public synchronized int idleConnectionCount() {
        return connections.size();
    }
}
