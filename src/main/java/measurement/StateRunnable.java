package measurement;

import com.google.android.gms.measurement.internal.zzmb;

/**
 * Records a screen transition on the measurement worker: 1 when a new activity came up, 0 when
 * the screen set before it was kept.
 */
public final class StateRunnable implements Runnable {
    public final zzmb observable;
    public final int transition;

    public StateRunnable(zzmb observable, int transition) {
        this.observable = observable;
        this.transition = transition;
    }

    @Override
    public void run() {
        observable.lastTransition = transition;
    }
}
