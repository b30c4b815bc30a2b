package jobs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

// Keeps the jobs enqueued by the app's components.
public final class WorkScheduler {
    private static volatile WorkScheduler instance;

    public final Context context;
    private final List<Object> enqueued = new ArrayList<>();

    private WorkScheduler(Context context) {
        this.context = context;
    }

    public static WorkScheduler getInstance(Context context) {
        if (instance == null) {
            synchronized (WorkScheduler.class) {
                if (instance == null) {
                    instance = new WorkScheduler(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public synchronized void enqueue(Object request) {
        enqueued.add(request);
    }

    public synchronized List<Object> getEnqueued() {
        return new ArrayList<>(enqueued);
    }
}
