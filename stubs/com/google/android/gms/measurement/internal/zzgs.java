// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.measurement.internal;

import android.util.Log;

/** One level of the measurement log. */
public final class zzgs {
    private final int priority;

    public zzgs(int priority) {
        this.priority = priority;
    }

    public void a(String message) {
        Log.println(priority, "FA", message);
    }

    public void b(String message, Object arg) {
        Log.println(priority, "FA", message + ": " + arg);
    }

    public void c(Object arg1, Object arg2, Object message) {
        Log.println(priority, "FA", message + ": " + arg1 + ", " + arg2);
    }

    public void d(Object... args) {
        StringBuilder builder = new StringBuilder();
        for (Object arg : args) {
            builder.append(arg).append(' ');
        }
        Log.println(priority, "FA", builder.toString().trim());
    }
}
