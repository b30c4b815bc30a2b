package k4;

import java.util.concurrent.ExecutorService;

/**
 * Forwards a metadata load result to the tracker, then shuts the executor down.
 */
public final class LoadCallbackAdapter {
    public interface Tracker {
        void onLoaded(Object metadata);

        void onError(Throwable throwable);
    }

    public final Tracker tracker;
    public final ExecutorService executor;

    public LoadCallbackAdapter(Tracker tracker, ExecutorService executor) {
        this.tracker = tracker;
        this.executor = executor;
    }

    public void onLoaded(Object metadata) {
        try {
            tracker.onLoaded(metadata);
        } finally {
            executor.shutdown();
        }
    }

    public void onFailed(Throwable throwable) {
        try {
            tracker.onError(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
