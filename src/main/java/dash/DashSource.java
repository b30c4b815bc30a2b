package dash;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.Format;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import loadinfo.LoadInfo;
import manifest.StreamManifest;

/**
 * A DASH media source as its manifest and timing loaders see it: the manifest in use, where it
 * comes from, the load times, the clock offset, and the dispatcher that reports each load.
 */
public abstract class DashSource {
    public final EventDispatcher eventDispatcher = new EventDispatcher();
    public ErrorPolicy errorPolicy;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Reloads the manifest; posted again when a dynamic manifest comes back stale. */
    public Runnable refreshRunnable;
    public final Object uriLock = new Object();

    public StreamManifest manifest;
    public Uri manifestUri;
    public boolean manifestLoadPending;
    public IOException fatalError;
    public long loadStartTimeMs;
    public long loadEndTimeMs;
    /** Unset (C.TIME_UNSET) until the server clock is known. */
    public long elapsedRealtimeOffsetMs = -9223372036854775807L;
    /** Unset (C.TIME_UNSET) until a manifest expires. */
    public long expiredPublishTimeUs = -9223372036854775807L;
    public int staleReloadAttempt;
    public int firstPeriodId;

    public abstract void onManifestLoadCanceled(Object loadable, long loadDurationMs);

    public abstract void onTimingError(IOException error);

    public abstract void loadTimingElement(Object timing, Object parser);

    /** Applies the manifest now in use; scheduleRefresh asks for the next dynamic reload. */
    public abstract void processManifest(boolean scheduleRefresh);

    /** Finds the clock offset from an NTP server when the manifest gives no timing. */
    public abstract void loadNtpOffset();

    /** How many times a load of a data type is retried before it counts as failed. */
    public interface ErrorPolicy {
        int minRetryCount(int dataType);
    }

    /** Tells the registered listeners of each manifest load's start, completion and error. */
    public static final class EventDispatcher {
        public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

        public void loadStarted(LoadInfo info, int dataType, int trackType, Format trackFormat, int selectionReason,
                Object selectionData, long mediaStartTimeUs, long mediaEndTimeUs, int retryCount) {
            for (Listener listener : listeners) {
                listener.onLoadStarted(info, dataType, retryCount);
            }
        }

        public void loadCompleted(LoadInfo info, int dataType, int trackType, Format trackFormat, int selectionReason,
                Object selectionData, long mediaStartTimeUs, long mediaEndTimeUs) {
            for (Listener listener : listeners) {
                listener.onLoadCompleted(info, dataType);
            }
        }

        public void loadError(LoadInfo info, int dataType, IOException error, boolean fatal) {
            for (Listener listener : listeners) {
                listener.onLoadError(info, dataType, error, fatal);
            }
        }
    }

    public interface Listener {
        void onLoadStarted(LoadInfo info, int dataType, int retryCount);

        void onLoadCompleted(LoadInfo info, int dataType);

        void onLoadError(LoadInfo info, int dataType, IOException error, boolean fatal);
    }
}
