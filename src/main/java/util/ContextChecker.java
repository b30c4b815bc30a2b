package util;

import android.app.Activity;
import android.content.Context;

/** Whether a context can no longer show UI: a finishing or destroyed activity. */
public final class ContextChecker {
    private ContextChecker() {
    }

    public static boolean isInvalid(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
