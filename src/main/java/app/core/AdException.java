/*
 * A checked exception with no message or cause.
 */
package app.core;

public final class AdException extends Exception {
    public AdException() {
    }
}
