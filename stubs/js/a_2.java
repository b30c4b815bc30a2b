// Stand-in for an obfuscated ad SDK class (not served here): called members only.
package js;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on the main thread. */
public final class a_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private a_2() {
    }

    /** Runs the task at once when already on the main thread, else posts it there. */
    public static void a(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
