package connections;

import java.util.concurrent.ScheduledExecutorService;

/** Keeps up to maxIdleConnections idle connections alive for keepAliveMs each. */
public class IdleConnectionPool {
    public final ScheduledExecutorService scheduler;
    public final int maxIdleConnections;
    public final long keepAliveMs;
    public final java.util.ArrayDeque<Object> connections = new java.util.ArrayDeque<>();

    public IdleConnectionPool(ScheduledExecutorService scheduler, int maxIdleConnections, long keepAliveMs) {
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
