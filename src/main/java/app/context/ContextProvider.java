package app.context;

import android.content.Context;

/**
 * Supplies the context it was made with.
 */
public final class ContextProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    public final Context get() {
        return this.context;
    }
}
