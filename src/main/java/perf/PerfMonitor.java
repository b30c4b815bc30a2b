package perf;

import com.google.firebase.perf.metrics.Trace;

/** Makes performance traces. */
public final class PerfMonitor {
    private static final PerfMonitor INSTANCE = new PerfMonitor();

    public static PerfMonitor getInstance() {
        return INSTANCE;
    }

    public static Trace newTrace(String name) {
        return new Trace(name);
    }
}
