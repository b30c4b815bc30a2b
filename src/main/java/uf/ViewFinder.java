package uf;

import android.app.Activity;
import android.view.View;

/**
 * Finds the content root of an activity.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findRootView(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }
}
