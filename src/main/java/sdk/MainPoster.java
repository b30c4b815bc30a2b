package sdk;

import android.os.Handler;
import android.os.Looper;

/** Posts work to the main thread. */
public final class MainPoster {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainPoster() {
    }

    public static void post(Runnable task) {
        HANDLER.post(task);
    }
}
