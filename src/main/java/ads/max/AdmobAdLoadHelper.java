package ads.max;

import app.lifecycle.AppLogger2;

/** Log tag of the Admob ad loads made for MAX. */
public final class AdmobAdLoadHelper {
    public static final AppLogger2 LOG = new AppLogger2("AdmobAdLoadHelper");

    private AdmobAdLoadHelper() {
    }
}
