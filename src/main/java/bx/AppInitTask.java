package bx;

import android.os.Handler;

import app.privacy.signals.MraidAdMeasurer;

/**
 * A background step of an ad measurement. Kind 7 ends the measurer's session, then posts the
 * follow-up (the ad view teardown) to the given handler's thread.
 */
public final class AppInitTask implements Runnable {
    public final MraidAdMeasurer measurer;
    public final Runnable onFinished;
    public final Handler handler;
    public final int kind;

    public AppInitTask(MraidAdMeasurer measurer, Runnable onFinished, Handler handler, int kind) {
        this.measurer = measurer;
        this.onFinished = onFinished;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                measurer.finished.set(true);
                handler.post(onFinished);
        }
    }
}
