// Stand-in for the ANR detector of the Facebook SDK instrumentation (not served here): called members only.
package anr;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicLong;

public final class AnrDetector {
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    // Time of the last main-thread ping that ran; a ping left waiting longer than the threshold
    // counts as the main thread not responding.
    static final AtomicLong lastAnswered = new AtomicLong(System.currentTimeMillis());
    static volatile long blockedSince;
    static final long THRESHOLD_MS = 5000L;

    public static final Runnable detectionTask = () -> {
        long now = System.currentTimeMillis();
        if (now - lastAnswered.get() > THRESHOLD_MS) {
            if (blockedSince == 0L) {
                blockedSince = now;
            }
        } else {
            blockedSince = 0L;
        }
        new Handler(Looper.getMainLooper()).post(() -> lastAnswered.set(System.currentTimeMillis()));
    };

    private AnrDetector() {
    }
}
