// Stand-in for the ShortPlay (PSSDK) SDK's console logger (not served here): called members only.
package com.bytedance.sdk.shortplay.internal;

import android.util.Log;

/** Logs under the tag "PSSDK"; the parts of a debug line are joined with no separator. */
public final class ConsoleLogger {
    private static final String TAG = "PSSDK";

    private ConsoleLogger() {}

    public static void d(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        Log.d(TAG, builder.toString());
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
