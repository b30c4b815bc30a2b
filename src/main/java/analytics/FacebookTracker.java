package analytics;

import android.app.Application;

import app.lifecycle.AppLogger2;

/** Tracks app events with the Facebook SDK for the application it was made with. */
public class FacebookTracker {
    public static final AppLogger2 LOGGER = new AppLogger2("FacebookTracker");

    public final Application application;

    public FacebookTracker(Application application) {
        this.application = application;
    }
}
