package nativeads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import adcallbacks.AdLoadListener;
import aderrors.LoadFailure;

/**
 * Loads native ads and retries failed loads with a growing delay. No ad network is linked in this
 * build, so every load answers no-fill.
 */
public class NativeAdLoader {
    public static final Logger logger = new Logger("NativeAdLoader");

    public final Retry retry = new Retry();
    public long requestTime;
    public long loadedTime;
    public Trace trace;
    /** The load a scheduled retry runs again; set by whoever starts the load. */
    public Runnable reload;

    public static void loadAd(NativeAdRequest request, AdLoadListener listener) {
        logger.debug("==> loadAd, adUnitId: " + request.adUnitId);
        listener.onAdFailedToLoad(new LoadFailure(3, "No fill"));
    }

    public static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void debug(String message) {
            Log.d(tag, message);
        }

        public void error(String message, Throwable t) {
            Log.e(tag, message, t);
        }
    }

    /** Counts failed attempts; each retry waits twice as long as the one before, at most 64 s. */
    public static final class Retry {
        private final Handler handler = new Handler(Looper.getMainLooper());
        public int attempts;

        public void schedule(Runnable task) {
            attempts++;
            long delay = 1000L << Math.min(attempts - 1, 6);
            handler.postDelayed(task, delay);
        }

        public void reset() {
            attempts = 0;
        }
    }

    /** Times one load. */
    public static final class Trace {
        private long start = android.os.SystemClock.elapsedRealtime();
        public long durationMs = -1;

        public void stop() {
            durationMs = android.os.SystemClock.elapsedRealtime() - start;
        }
    }
}
