package playback;

import com.telrazo.activities.DramaPlayActivity;

/**
 * Work the play screen puts off for a moment: kind 0 finishes the screen after the next drama
 * was opened; kind 1 resumes playback once the detail page is in place.
 */
public final class DelayedTask implements Runnable {
    public final DramaPlayActivity activity;
    public final int kind;

    public DelayedTask(DramaPlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (kind == 0) {
            activity.finish();
        } else {
            activity.resumeVideo();
        }
    }
}
