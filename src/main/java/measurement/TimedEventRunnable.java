package measurement;

import com.google.android.gms.measurement.internal.zzoc;

/** Records for the session service when an activity came to the front (0) or left it (1). */
public final class TimedEventRunnable implements Runnable {
    public final zzoc session;
    public final long timestamp;
    public final int event;

    public TimedEventRunnable(zzoc session, long timestamp, int event) {
        this.session = session;
        this.timestamp = timestamp;
        this.event = event;
    }

    @Override
    public void run() {
        if (event == 0) {
            session.resumedAt = timestamp;
        } else {
            session.pausedAt = timestamp;
        }
    }
}
