package app.util;

import android.os.Looper;

/** Thread checks for work that must run on the main thread, and hex digits. */
public final class ArrayConstants {
    /** Lower-case hex digits by value. */
    public static final char[] hexDigits = "0123456789abcdef".toCharArray();
    /** Shared buffer for the hex form of a SHA-256 digest (two chars a byte). */
    public static final char[] hexBuffer = new char[64];

    private ArrayConstants() {
    }

    public static void checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
