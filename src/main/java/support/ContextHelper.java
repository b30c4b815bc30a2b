package support;

import android.content.Context;

/**
 * Whether a context can be used for device lookups.
 */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static boolean isSupported(Context context) {
        return context != null && context.getApplicationContext() != null;
    }
}
