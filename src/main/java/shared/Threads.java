package shared;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler.
 */
public final class Threads {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Threads() {
    }
}
