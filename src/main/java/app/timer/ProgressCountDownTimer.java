package app.timer;

import android.view.View;

import com.velvotra.director.bench.fullscreennative.ui.view.CountDownProgressButton;
import com.velvotra.director.bench.fullscreennative.ui.view.CountDownTask;

/** Fills the count-down button's progress over the time; at the end the skip text shows. */
public class ProgressCountDownTimer extends CountDownTask {
    public final CountDownProgressButton button;
    public final long totalMs;

    public ProgressCountDownTimer(CountDownProgressButton button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.totalMs = millisInFuture;
        button.countingDown = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.progressBar.setProgress((int) ((totalMs - millisUntilFinished) * 100 / totalMs));
    }

    @Override
    public void onFinish() {
        button.countingDown = false;
        button.progressBar.setProgress(100);
        button.progressBar.setVisibility(View.GONE);
        button.skipText.setVisibility(View.VISIBLE);
    }
}
