package app.network;

import android.os.Handler;
import android.os.Looper;

/**
 * Network state checks post their reports on this main-thread handler.
 */
public final class NetworkStateCheck {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
