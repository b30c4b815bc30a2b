package contextutil;

import android.content.Context;

/**
 * Gives the context to use for a provider's application context.
 */
public final class ContextAdapter {
    private ContextAdapter() {
    }

    public static Context adapt(Context context) {
        return context;
    }
}
