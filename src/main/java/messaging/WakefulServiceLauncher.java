package messaging;

import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

/**
 * Starts services for intents while holding a wake lock, keyed by an id put into the intent; the
 * lock is released once the intent is completed.
 */
public final class WakefulServiceLauncher {
    private static final String EXTRA_WAKE_LOCK_ID = "androidx.contentpager.content.wakelockid";
    private static final SparseArray<PowerManager.WakeLock> ACTIVE_WAKE_LOCKS = new SparseArray<>();

    private WakefulServiceLauncher() {
    }

    public static void register(int id, PowerManager.WakeLock wakeLock) {
        synchronized (ACTIVE_WAKE_LOCKS) {
            ACTIVE_WAKE_LOCKS.put(id, wakeLock);
        }
    }

    public static void completeWakefulIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        int id = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
        if (id == 0) {
            return;
        }
        synchronized (ACTIVE_WAKE_LOCKS) {
            PowerManager.WakeLock wakeLock = ACTIVE_WAKE_LOCKS.get(id);
            if (wakeLock != null) {
                wakeLock.release();
                ACTIVE_WAKE_LOCKS.remove(id);
            }
        }
    }
}
