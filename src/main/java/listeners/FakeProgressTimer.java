package listeners;

import android.os.CountDownTimer;
import com.welvelix.framework.ui.activity.BaseLandingActivity;

/**
 * Moves the landing progress from minProgress towards maxProgress over duration ms: each tick
 * adds step per percent of the time elapsed, and the finish shows maxProgress.
 */
public class FakeProgressTimer extends CountDownTimer {
    private final BaseLandingActivity<?> activity;
    private final long duration;
    private final int minProgress;
    private final double step;
    private final int maxProgress;

    public FakeProgressTimer(BaseLandingActivity<?> activity, long millisInFuture, int minProgress, long duration,
                             double step, int maxProgress) {
        super(millisInFuture, Math.max(1L, duration / 100L));
        this.activity = activity;
        this.duration = duration;
        this.minProgress = minProgress;
        this.step = step;
        this.maxProgress = maxProgress;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        double percentElapsed = duration <= 0 ? 100.0 : (duration - millisUntilFinished) * 100.0 / duration;
        int progress = (int) (minProgress + step * percentElapsed);
        activity.updateProgress(Math.min(progress, maxProgress));
    }

    @Override
    public void onFinish() {
        activity.updateProgress(maxProgress);
    }
}
