package perf;

import com.google.firebase.perf.metrics.Trace;

/** Makes performance traces. */
public final class TraceHelper {
    private static final TraceHelper INSTANCE = new TraceHelper();

    public static TraceHelper getInstance() {
        return INSTANCE;
    }

    public static Trace newTrace(String name) {
        return new Trace(name);
    }
}
