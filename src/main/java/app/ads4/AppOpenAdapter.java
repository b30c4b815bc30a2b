package app.ads4;

import android.app.Activity;

import app.ads.listener.AppOpenAdCallback;
import display.ShowCallback;

/**
 * App open format: shows the ad over the given activity and sends the results to callbacks.
 */
public interface AppOpenAdapter extends AdAdapter {
    /** An adapter that shows only through showAd reports this form as failed. */
    default void showAppOpen(Activity activity, ShowCallback callbacks) {
        callbacks.onAdFailedToShow();
    }

    /** The form with a scene; an adapter showing only through showAppOpen reports it failed. */
    default void showAd(Activity activity, String scene, AppOpenAdCallback listener) {
        listener.onAdFailedToShow();
    }
}
