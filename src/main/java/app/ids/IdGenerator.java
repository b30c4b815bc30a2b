package app.ids;

import app.pool.util.Resetter;
import app.reporting.ErrorReporter;

/**
 * A callback chosen by kind: request error/success listener, id source for cache holders and
 * in-app message listener.
 */
public class IdGenerator implements ErrorReporter, Resetter {
    public final int kind;

    public IdGenerator(int kind) {
        this.kind = kind;
    }

    /** As the cache holders' resetter, an item goes back to its pool as it is. */
    @Override
    public void reset(Object item) {
    }
}
