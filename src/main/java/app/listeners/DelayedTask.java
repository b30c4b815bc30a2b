package app.listeners;

import android.os.CountDownTimer;

import com.telrazo.activities.BackToFrontLandingActivity;

import ads.director.UmpConsentTask;
import app.drama.ui.DramaCompleteRecommendationFragment;
import config.RemoteConfig;
import one.drama.shorts.R;

/**
 * The timers of three screens:
 * - waiting for the remote config before the consent step (checked every 100 ms; the step runs
 *   as soon as the config is ready, or when the wait of 5 s ends);
 * - the count-down of the drama-complete recommendation (one tick a second, then play);
 * - the fake progress of the back-to-front landing screen (0 to 100 over its duration).
 */
public final class DelayedTask extends CountDownTimer {
    private static final long CONFIG_WAIT_MS = 5000L;

    private final Object owner;
    private final long duration;
    private boolean done;

    public DelayedTask(UmpConsentTask task) {
        super(CONFIG_WAIT_MS, 100L);
        this.owner = task;
        this.duration = CONFIG_WAIT_MS;
    }

    public DelayedTask(DramaCompleteRecommendationFragment fragment) {
        super(fragment.countDownSeconds * 1000L, 1000L);
        this.owner = fragment;
        this.duration = fragment.countDownSeconds * 1000L;
    }

    public DelayedTask(BackToFrontLandingActivity activity, long duration) {
        super(duration, 100L);
        this.owner = activity;
        this.duration = duration;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (owner instanceof UmpConsentTask) {
            if (RemoteConfig.getInstance().ready) {
                cancel();
                runConsentOnce();
            }
        } else if (owner instanceof DramaCompleteRecommendationFragment) {
            DramaCompleteRecommendationFragment fragment = (DramaCompleteRecommendationFragment) owner;
            int seconds = (int) Math.ceil(millisUntilFinished / 1000.0);
            if (fragment.playTextView != null && fragment.isAdded()) {
                fragment.playTextView.setText(fragment.getString(R.string.view_with_count_down, seconds));
            }
        } else {
            BackToFrontLandingActivity activity = (BackToFrontLandingActivity) owner;
            if (duration > 0 && activity.progressBar != null) {
                activity.progressBar.setProgress((int) ((duration - millisUntilFinished) * 100 / duration));
            }
        }
    }

    @Override
    public void onFinish() {
        if (owner instanceof UmpConsentTask) {
            runConsentOnce();
        } else if (owner instanceof DramaCompleteRecommendationFragment) {
            ((DramaCompleteRecommendationFragment) owner).onPlayClicked();
        } else {
            BackToFrontLandingActivity activity = (BackToFrontLandingActivity) owner;
            if (activity.progressBar != null) {
                activity.progressBar.setProgress(100);
            }
        }
    }

    private void runConsentOnce() {
        if (!done) {
            done = true;
            ((UmpConsentTask) owner).run();
        }
    }
}
