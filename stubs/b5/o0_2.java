// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package b5;

import android.os.Handler;
import android.os.Looper;

/** Handler helpers. */
public final class o0_2 {
    private o0_2() {
    }

    /** A handler on the current thread's looper, or the main looper when the thread has none. */
    public static Handler o(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }
}
