package app.ads4;

import android.app.Activity;

import display.ShowCallback;

/**
 * App open format: shows the ad over the given activity and sends the results to callbacks.
 */
public interface AppOpenAdapter extends AdAdapter {
    void showAppOpen(Activity activity, ShowCallback callbacks);
}
