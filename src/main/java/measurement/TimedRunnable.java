package measurement;

import com.google.android.gms.measurement.internal.zzd;
import com.google.android.gms.measurement.internal.zzmb;

/**
 * Records an activity transition time on the measurement worker: for the screen service, when
 * the screen was left; for the ad exposure timing, when an activity came to the front.
 */
public final class TimedRunnable implements Runnable {
    public final Object component;
    public final long timestamp;

    public TimedRunnable(Object component, long timestamp) {
        this.component = component;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        if (component instanceof zzmb) {
            ((zzmb) component).pausedAt = timestamp;
        } else {
            ((zzd) component).resumedAt = timestamp;
        }
    }
}
