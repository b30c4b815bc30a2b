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

    /** For a loader callback that is told of failures only: a finished load needs no report. */
    public LoadCallbackAdapter(app.adsdk.AdSdkUtils callback, ExecutorService executor) {
        this(new Tracker() {
            @Override
            public void onLoaded(Object metadata) {
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }
        }, executor);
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
