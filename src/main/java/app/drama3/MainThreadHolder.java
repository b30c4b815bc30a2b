/*
 * Holds one Handler bound to the main Looper, created once when the class loads, so code on any
 * thread can post work to the main thread.
 */
package app.drama3;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MainThreadHolder {
    public static final Handler mainHandler;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        new HashMap();
        new ConcurrentHashMap();
        Runtime.getRuntime().availableProcessors();
        new Timer();
    }
}
