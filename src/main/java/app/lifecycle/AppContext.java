package app.lifecycle;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Process-wide application context and main-thread handler. The application sets context,
 * application and appDelegate when it starts.
 */
public final class AppContext {
    public static Context context;
    public static Application application;
    public static Object appDelegate;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** Posts the task to the main thread. */
    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** Runs the task at once when already on the main thread, else posts it there. */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void runOnMain(Runnable runnable) {
        runOnMainThread(runnable);
    }
}
