package mainthread;

import android.os.Handler;
import android.os.Looper;

// Posts work to the main thread.
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
