package workcore;

import java.util.concurrent.Executor;

/** Settings of the work scheduler: the executor that runs workers and the clock it reads. */
public final class WorkConfig {
    public final Executor executor;
    public final Clock clock;

    public WorkConfig(Executor executor, Clock clock) {
        this.executor = executor;
        this.clock = clock;
    }

    public interface Clock {
        long currentTimeMillis();
    }
}
