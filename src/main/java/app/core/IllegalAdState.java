/*
 * An unchecked exception with no message or cause.
 */
package app.core;

public final class IllegalAdState extends RuntimeException {
    public IllegalAdState() {
    }
}
