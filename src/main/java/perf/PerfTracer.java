package perf;

import com.google.firebase.perf.metrics.Trace;

/** Makes performance traces. */
public final class PerfTracer {
    private static final PerfTracer INSTANCE = new PerfTracer();

    public static PerfTracer getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String name) {
        return new Trace(name);
    }
}
