// Stand-in for the ByteDance video engine's shared helper class (not served here): called members only.
package com.ss.ttvideoengine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import java.io.File;

/** String building and receiver registration shared by several callers. */
public final class a_2 {
    private a_2() {
    }

    /** Registers receiver for action; returns the sticky intent for it, if any. */
    public static Intent e(String action, Context context, BroadcastReceiver receiver) {
        return context.registerReceiver(receiver, new IntentFilter(action));
    }

    /** prefix + first + middle + second + suffix. */
    public static String h(int first, int second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    /** message followed by the file's path. */
    public static String j(File file, String message) {
        return message + file;
    }

    /** Appends value and the closing character, then returns the built string. */
    public static String l(StringBuilder sb, long value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
