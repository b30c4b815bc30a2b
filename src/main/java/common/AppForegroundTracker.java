package common;

import app.lifecycle.AppLogger2;

// Tracks whether the app is in the foreground. A resume that is not followed by onResume within a
// short time is forced through doOnGoForeground by the pending check (the app state manager tells
// its foreground listeners there).
public class AppForegroundTracker {
    public static final AppLogger2 LOGGER = new AppLogger2("AppForegroundTracker");

    public Runnable pendingResumeCheck;
    public boolean foreground;

    public void doOnGoForeground() {
        if (!foreground) {
            foreground = true;
            LOGGER.debug("App goes foreground");
        }
    }

    public void doOnGoBackground() {
        if (foreground) {
            foreground = false;
            LOGGER.debug("App goes background");
        }
    }
}
