package app.media.cues;

import android.app.Activity;
import android.os.Bundle;

import app.lifecycle.AppLogger2;

/** Shows the progress of an ad being prepared over an activity (mode 2: loading, 3: showing). */
public class SubtitleParserFactoryImpl {
    public static final AppLogger2 LOG = new AppLogger2("AdProgress");

    public int lastMode;

    public void showProgress(Activity activity, int mode, Bundle extras) {
        lastMode = mode;
        LOG.debug("showProgress, mode: " + mode + ", activity: " + activity.getClass().getSimpleName());
    }
}
