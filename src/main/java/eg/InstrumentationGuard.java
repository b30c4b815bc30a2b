package eg;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

// Keeps instrumentation from crashing the app: a class whose code threw is disabled from then on.
public final class InstrumentationGuard {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private InstrumentationGuard() {
    }

    public static boolean isDisabled(Object owner) {
        return crashing.contains(owner);
    }

    public static boolean isCrashing(Object owner) {
        return crashing.contains(owner);
    }

    public static void handleThrowable(Object owner, Throwable throwable) {
        crashing.add(owner);
    }
}
