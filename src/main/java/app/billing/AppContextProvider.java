package app.billing;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/** Holds the application context for code that has none at hand. */
public final class AppContextProvider {
    private static volatile Context appContext;

    private AppContextProvider() {
    }

    public static void set(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** The application context; before set() is called, the process's current application. */
    public static Context getContext() {
        if (appContext == null) {
            try {
                set((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return appContext;
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Context provide() {
        return getContext();
    }

    /** The application context of the given context, or the held one when it is null. */
    public static Context get(Context context) {
        if (context != null) {
            set(context);
            return appContext;
        }
        return getContext();
    }

    public static Context from(Context context) {
        return get(context);
    }

    /** The app's default preferences. */
    public static SharedPreferences getPreferences(Context context) {
        Context c = get(context);
        return c.getSharedPreferences(c.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Whether one of this app's processes is in the foreground. */
    public static boolean isForeground(Context context) {
        Context c = get(context);
        if (c == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && c.getPackageName().equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
