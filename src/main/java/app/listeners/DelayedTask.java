package app.listeners;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.telrazo.activities.BackToFrontLandingActivity;
import com.welvelix.framework.ui.activity.BaseLandingActivity;

import app.ads4.AdLoader;
import app.drama.ui.DramaCompleteRecommendationFragment;
import config.RemoteConfig;
import one.drama.shorts.R;

/**
 * A countdown run for host, whose kind decides what it does:
 * <ul>
 * <li>a task: waits for the remote config (at most 15 s, checked every 100 ms), then runs it once;</li>
 * <li>the landing screen: waits up to the app-open ad duration for the entry interstitial; once
 * one is ready it is shown, and when time runs out the main screen opens;</li>
 * <li>the back-to-front landing screen: moves its progress bar over the duration;</li>
 * <li>the recommendation at the end of a drama: counts the play label down a second at a time,
 * then plays.</li>
 * </ul>
 */
public final class DelayedTask extends CountDownTimer {
    private static final long CONFIG_WAIT_MS = 15000L;

    public final Object host;
    private final long duration;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean done;

    public DelayedTask(Runnable task) {
        super(CONFIG_WAIT_MS, 100L);
        this.host = task;
        this.duration = CONFIG_WAIT_MS;
    }

    public DelayedTask(BaseLandingActivity<?> activity, long duration) {
        super(duration, Math.max(1L, duration / 100L));
        this.host = activity;
        this.duration = duration;
    }

    public DelayedTask(BackToFrontLandingActivity activity, long duration) {
        super(duration, Math.max(1L, duration / 100L));
        this.host = activity;
        this.duration = duration;
    }

    public DelayedTask(DramaCompleteRecommendationFragment fragment) {
        super(fragment.countDownSeconds * 1000L, 1000L);
        this.host = fragment;
        this.duration = fragment.countDownSeconds * 1000L;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (done) {
            return;
        }
        if (host instanceof Runnable) {
            if (RemoteConfig.getInstance().ready) {
                finishOnce();
            }
        } else if (host instanceof BaseLandingActivity) {
            if (AdLoader.getInstance().isInterstitialReady()) {
                done = true;
                cancel();
                handler.post(new LandingTimeoutRunnable(this, 1));
            }
        } else if (host instanceof BackToFrontLandingActivity) {
            BackToFrontLandingActivity activity = (BackToFrontLandingActivity) host;
            if (activity.progressBar != null && duration > 0) {
                activity.progressBar.setProgress((int) ((duration - millisUntilFinished) * 100 / duration));
            }
        } else if (host instanceof DramaCompleteRecommendationFragment) {
            DramaCompleteRecommendationFragment fragment = (DramaCompleteRecommendationFragment) host;
            // Rounded up, so the label reads 5, 4, 3, 2, 1.
            fragment.countDownSeconds = (int) ((millisUntilFinished + 999L) / 1000L);
            if (fragment.isAdded() && fragment.playTextView != null) {
                fragment.playTextView.setText(fragment.getString(R.string.view_with_count_down, fragment.countDownSeconds));
            }
        }
    }

    @Override
    public void onFinish() {
        if (done) {
            return;
        }
        if (host instanceof Runnable) {
            finishOnce();
        } else if (host instanceof BaseLandingActivity) {
            done = true;
            handler.post(new LandingTimeoutRunnable(this, 0));
        } else if (host instanceof BackToFrontLandingActivity) {
            BackToFrontLandingActivity activity = (BackToFrontLandingActivity) host;
            if (activity.progressBar != null) {
                activity.progressBar.setProgress(100);
            }
        } else if (host instanceof DramaCompleteRecommendationFragment) {
            DramaCompleteRecommendationFragment fragment = (DramaCompleteRecommendationFragment) host;
            fragment.countDownSeconds = 0;
            fragment.onPlayClicked();
        }
    }

    private void finishOnce() {
        done = true;
        cancel();
        ((Runnable) host).run();
    }
}
