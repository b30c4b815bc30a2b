package app.runner;

import android.app.Activity;

import app.lifecycle.AppLogger2;

/** Told whether a back-to-front app-open ad was shown. */
public class AdCallback {
    public static final AppLogger2 LOG = new AppLogger2("AdCallback");

    /** The ad was not shown over the given activity; the activity carries on as it is. */
    public static void notifyNotShown(Activity activity) {
        LOG.debug("App open ad not shown over " + (activity == null ? null : activity.getClass().getSimpleName()));
    }
}
