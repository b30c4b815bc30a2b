package adapters;

import android.content.Context;

/**
 * Pairs a context (or any owner) with the callback it hands on; target is what the binding wraps.
 */
public final class Binding {
    public final Object context;
    public final Object target;

    public Binding(Object context, Object target) {
        this.context = context;
        this.target = target;
    }

    public final Context getContext() {
        return this.context instanceof Context ? (Context) this.context : null;
    }
}
