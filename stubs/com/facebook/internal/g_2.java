// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.internal;

import android.content.Context;

import java.util.Collection;

/** Argument checks and SDK helpers. */
public final class g_2 {
    private g_2() {
    }

    /** Fails on a null argument, naming it. */
    // Checks the SDK state before a login result is handled; the stand-in has none to check.
    public static void p() {
    }

    public static void n(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }

    /** Fails on an empty container or one holding a null. */
    public static void m(Collection<?> container) {
        if (container.isEmpty()) {
            throw new IllegalArgumentException("Container cannot be empty");
        }
        for (Object item : container) {
            if (item == null) {
                throw new NullPointerException("Container cannot contain null values");
            }
        }
    }

    /** The device's attribution identifiers; none are available without the SDK, so null. */
    public static Object b(Context context) {
        return null;
    }
}
