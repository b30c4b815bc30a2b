package app.ids;

import app.reporting.ErrorReporter;

/**
 * A callback chosen by kind: request error/success listener, id source for cache holders and
 * in-app message listener.
 */
public class IdGenerator implements ErrorReporter {
    public final int kind;

    public IdGenerator(int kind) {
        this.kind = kind;
    }
}
