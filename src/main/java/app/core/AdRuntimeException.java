/*
 * An unchecked exception that carries only a message.
 */
package app.core;

public final class AdRuntimeException extends RuntimeException {
    public AdRuntimeException(String message) {
        super(message);
    }
}
