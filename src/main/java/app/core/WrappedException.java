/*
 * A checked exception that only wraps a cause.
 */
package app.core;

public final class WrappedException extends Exception {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
