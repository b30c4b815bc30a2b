package safety;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Keeps instrumented code from crashing the app: an owner that threw is skipped from then on. */
public final class InstrumentationGuard {
    private static final Set<Object> blocked = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private InstrumentationGuard() {
    }

    public static boolean isBlocked(Object owner) {
        return blocked.contains(owner);
    }

    public static void handleThrowable(Object owner, Throwable throwable) {
        if (throwable == null) {
            return;
        }
        blocked.add(owner);
    }
}
