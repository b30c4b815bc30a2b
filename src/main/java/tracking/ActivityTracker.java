package tracking;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity in front.
 */
public final class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    public WeakReference<Activity> current = new WeakReference<>(null);

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public final void setCurrent(Activity activity) {
        this.current = new WeakReference<>(activity);
    }

    public final Activity getCurrent() {
        return this.current.get();
    }
}
