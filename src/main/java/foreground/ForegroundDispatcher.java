package foreground;

import java.util.HashMap;
import java.util.Map;

import workspec.JobSpec;

/** Tracks the constraints of work running in the foreground. */
public class ForegroundDispatcher {
    /** Finds the worker running a work id. */
    public static class Processor {
        public interface Worker {
            JobSpec getSpec();
        }

        public final Object lock = new Object();
        public final Map<String, Worker> workers = new HashMap<>();

        public Worker findWorker(String workId) {
            return workers.get(workId);
        }
    }

    public static class WorkManager {
        public final Processor processor = new Processor();
    }

    public final Object lock = new Object();
    public final WorkManager workManager;
    public final Object taskExecutor;
    public final Object constraintsTracker;
    public final Map<String, JobSpec> specsById = new HashMap<>();
    public final Map<String, Object> trackingJobs = new HashMap<>();

    public ForegroundDispatcher(WorkManager workManager, Object taskExecutor, Object constraintsTracker) {
        this.workManager = workManager;
        this.taskExecutor = taskExecutor;
        this.constraintsTracker = constraintsTracker;
    }
}
