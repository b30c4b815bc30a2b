package app.media.cues;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.drama.ui.AdCountDownDialogFragment;
import app.drama.ui.LoadingDialogFragment;
import app.lifecycle.AppLogger2;

/**
 * Shows the progress of an ad being prepared over an activity, under the tag the interstitial's
 * tasks look for ("preparing_ads_dialog"): mode 2 the loading dialog, 3 the countdown dialog.
 */
public class SubtitleParserFactoryImpl {
    public static final AppLogger2 LOG = new AppLogger2("AdProgress");

    public int lastMode;

    public void showProgress(Activity activity, int mode, Bundle extras) {
        lastMode = mode;
        LOG.debug("showProgress, mode: " + mode + ", activity: " + activity.getClass().getSimpleName());
        FragmentActivity host = (FragmentActivity) activity;
        if (mode == 2) {
            new LoadingDialogFragment().showDialog(host, "preparing_ads_dialog");
            return;
        }
        // The countdown's remove-ads button hands the listener's extras on to the purchase screen.
        AdCountDownDialogFragment countDown = new AdCountDownDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putBundle("purchase_event_parameters", extras);
        countDown.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(countDown, "preparing_ads_dialog").commitAllowingStateLoss();
    }
}
