// Stand-in for the Facebook SDK's user data store (not served here): called members only.
package com.facebook.appevents;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the hashed user data (e: key to comma-joined hashes). a is the store itself; c tells
 * whether it has been initialized; b initializes it; c(key, value) normalizes a value before
 * hashing.
 */
public final class w_2 {
    public static final w_2 a = new w_2();
    public static final AtomicBoolean c = new AtomicBoolean(false);
    public static final ConcurrentHashMap<String, String> e = new ConcurrentHashMap<>();

    public void b() {
        c.set(true);
    }

    public String c(String key, String value) {
        String normalized = value.trim().toLowerCase(Locale.ROOT);
        if ("ph".equals(key)) {
            return normalized.replaceAll("[^0-9]", "");
        }
        if ("ge".equals(key)) {
            return normalized.isEmpty() ? normalized : normalized.substring(0, 1);
        }
        return normalized;
    }
}
