/*
 * Applies a loaded DramaItem to the activity's views, with the type deciding whether the
 * activity's state is checked and updated first.
 */
package app.dispatch4;

import com.telrazo.activities.DramaPlayActivity;

import app.model.DramaItem;

public final class DramaPlayLoadTask implements Runnable {
    public final int type;
    public final DramaPlayActivity activity;
    public final DramaItem result;

    public DramaPlayLoadTask(DramaPlayActivity activity, DramaItem result, int i) {
        this.type = i;
        this.activity = activity;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        DramaItem result = this.result;
        DramaPlayActivity activity = this.activity;
        switch (i) {
            // Type 0 neither checks the activity's lifecycle nor stores the item in drama; it only
            // rebuilds the views.
            case 0:
                activity.setupDramaViews(result);
                return;
            default:
                // Other types drop the result once the activity is finishing or destroyed, and
                // assign drama before building views from the item.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.drama = result;
                activity.setupDramaViews(result);
                return;
        }
    }
}
