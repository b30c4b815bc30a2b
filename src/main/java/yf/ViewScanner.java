package yf;

import android.app.Activity;

import java.lang.ref.WeakReference;

// Scans the views of an activity for instrumentation.
public class ViewScanner {
    public final WeakReference<Activity> activityRef;

    public ViewScanner(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
