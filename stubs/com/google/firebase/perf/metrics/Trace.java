// Stand-in for the Firebase Performance SDK (not served here): called members only.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/** A named span timed on this device; nothing is uploaded. */
public class Trace {
    public final String name;
    public final Map<String, String> attributes = new HashMap<>();
    public long startMs;
    public long stopMs;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startMs = SystemClock.elapsedRealtime();
    }

    public void stop() {
        stopMs = SystemClock.elapsedRealtime();
    }

    public void putAttribute(String key, String value) {
        attributes.put(key, value);
    }
}
