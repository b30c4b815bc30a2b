package app.trace;

import android.os.Trace;

/** Begins a platform trace section; the caller ends it with Trace.endSection(). */
public final class TraceSection {
    private TraceSection() {
    }

    public static void begin(String name) {
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }

    public static void beginSection(String name) {
        begin(name);
    }
}
