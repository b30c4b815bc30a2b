package work;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import taskexec.BackgroundTaskExecutor;
import workcore.WorkConfig;
import workcore.WorkLogger;

/** Starts work runners, keeps the running ones by work spec id, and tells listeners when each ends. */
public class WorkProcessor {
    public static final String TAG = WorkLogger.makeTag("Processor");

    public final Object lock = new Object();
    public final Context context;
    public final WorkConfig configuration;
    public final BackgroundTaskExecutor taskExecutor;
    public final WorkDatabase workDatabase;
    public final Map<String, WorkRunner> runningWorkers = new HashMap<>();
    public final Map<String, Object> workRuns = new HashMap<>();
    public final List<Object> completionListeners = new ArrayList<>();

    public WorkProcessor(Context context, WorkConfig configuration, BackgroundTaskExecutor taskExecutor,
            WorkDatabase workDatabase) {
        this.context = context;
        this.configuration = configuration;
        this.taskExecutor = taskExecutor;
        this.workDatabase = workDatabase;
    }

    public WorkRunner getRunner(String workSpecId) {
        return runningWorkers.get(workSpecId);
    }

    public WorkRunner removeRunner(String workSpecId) {
        workRuns.remove(workSpecId);
        return runningWorkers.remove(workSpecId);
    }

    public void addCompletionListener(CompletionListener listener) {
        synchronized (lock) {
            completionListeners.add(listener);
        }
    }

    /** Tells the listeners, on the main executor, that this id ran nothing and needs no reschedule. */
    public void reportNotExecuted(Object id) {
        taskExecutor.mainThreadExecutor.execute(() -> {
            synchronized (lock) {
                for (Object listener : completionListeners) {
                    ((CompletionListener) listener).onWorkDone(id, false);
                }
            }
        });
    }
}
