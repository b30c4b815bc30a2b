package scheduling;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class TaskScheduler {
    public static final ScheduledExecutorService shared = Executors.newSingleThreadScheduledExecutor();
}
