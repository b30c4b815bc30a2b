package app.listeners;

import android.app.Activity;

/** The activity callbacks are run against. */
public class ActivityListenerHost {
    public final Activity activity;

    public ActivityListenerHost(Activity activity) {
        this.activity = activity;
    }
}
