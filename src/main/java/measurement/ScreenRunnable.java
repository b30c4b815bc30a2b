package measurement;

import com.google.android.gms.measurement.internal.zzlu;
import com.google.android.gms.measurement.internal.zzmb;

/** Records on the measurement worker that a screen was left, and when. */
public final class ScreenRunnable implements Runnable {
    public final zzmb observable;
    public final zzlu screen;
    public final long timestamp;

    public ScreenRunnable(zzmb observable, zzlu screen, long timestamp) {
        this.observable = observable;
        this.screen = screen;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        observable.lastExposure = screen;
        observable.pausedAt = timestamp;
    }
}
