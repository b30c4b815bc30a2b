/*
 * Checked exception that either carries no cause or wraps the given one.
 */
package app.core;

public final class WrappedException2 extends Exception {
    public WrappedException2() {
    }

    public WrappedException2(Throwable t) {
        super(t);
    }

}
