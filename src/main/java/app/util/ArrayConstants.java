package app.util;

import android.os.Looper;

/** Thread checks for work that must run on the main thread. */
public final class ArrayConstants {
    private ArrayConstants() {
    }

    public static void checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
