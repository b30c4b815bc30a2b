package delay;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import workspec.JobSpec;

/**
 * Schedules work once its initial delay has passed.
 */
public final class DelayedScheduler {
    public static final String TAG = "DelayedWorkTracker";

    public interface Scheduler {
        void schedule(JobSpec spec);
    }

    public final Scheduler scheduler;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final HashMap<String, Runnable> pending = new HashMap<>();

    public DelayedScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
