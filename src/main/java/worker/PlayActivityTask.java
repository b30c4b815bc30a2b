package worker;

import com.telrazo.activities.DramaPlayActivity;

import app.lifecycle.AppContext;
import app.model.DramaItem;

/**
 * Sets up the play screen for a drama whose dub toggle must be resolved first: runs off the main
 * thread, then hands the drama to the activity on the main thread.
 */
public final class PlayActivityTask implements Runnable {
    public final DramaPlayActivity activity;
    public final DramaItem drama;
    public final Object data;
    public final int kind;

    public PlayActivityTask(DramaPlayActivity activity, DramaItem drama, Object data, int kind) {
        this.activity = activity;
        this.drama = drama;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppContext.post(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            activity.drama = drama;
            activity.setupDramaViews(drama);
        });
    }
}
