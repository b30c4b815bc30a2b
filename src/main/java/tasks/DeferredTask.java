package tasks;

import com.telterel.activities.DRSearchActivity;

/**
 * Runs after the search screen's first layout: with autoFocus, the input takes the focus.
 */
public final class DeferredTask implements Runnable {
    public final DRSearchActivity activity;
    public final int id;

    public DeferredTask(DRSearchActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void run() {
        if (activity.autoFocus) {
            activity.searchInput.requestFocus();
        }
    }
}
