package app.core;

/**
 * RuntimeException with String value.
 */
public final class StringRuntimeException extends RuntimeException {

    /**
     * Unchecked, so no throws clause is needed. The given string becomes getMessage().
     */
    public StringRuntimeException(String str) {
        super(str);
    }
}
