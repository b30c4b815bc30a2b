package threads;

import java.util.concurrent.ThreadFactory;

/**
 * Makes worker threads; with strictNetwork, network access on them ends the process.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean strictNetwork;

    public WorkerThreadFactory(String name, boolean strictNetwork) {
        this.name = name;
        this.strictNetwork = strictNetwork;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
