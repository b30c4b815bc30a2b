package perf;

import com.google.firebase.perf.metrics.Trace;

/** Makes performance traces. */
public final class TraceFactory {
    private static final TraceFactory INSTANCE = new TraceFactory();

    public static TraceFactory getInstance() {
        return INSTANCE;
    }

    public static Trace newTrace(String name) {
        return new Trace(name);
    }
}
