package contextsupport;

import android.content.Context;
import android.content.ContextWrapper;

// Wraps an application context for code that must not hold the application itself.
public final class ContextBridge {
    public static volatile boolean initialized;

    private ContextBridge() {
    }

    public static Context wrap(Context context) {
        initialized = true;
        return new ContextWrapper(context);
    }
}
