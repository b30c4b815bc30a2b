// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.appevents;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

// User data attached to app events, hashed before it is stored.
public final class w_2 {
    // Where the values are kept.
    public static final class Store {
        public void b() {
            c.set(true);
        }

        // The value normalised for hashing: trimmed and lower-cased.
        public String c(String key, String value) {
            return value == null ? null : value.trim().toLowerCase();
        }
    }

    public static final ConcurrentHashMap<String, String> e = new ConcurrentHashMap<>();
    public static final Store a = new Store();
    public static final AtomicBoolean c = new AtomicBoolean(false);

    private w_2() {
    }
}
