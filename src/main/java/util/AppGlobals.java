package util;

import android.app.Application;
import android.os.Handler;

/**
 * The application and a main-thread handler, set by the screens that need them.
 */
public final class AppGlobals {
    public static Application application;
    public static Handler handler;
}
