/*
 * Checked exception with no state. Both constructors, including the one taking a code, leave it
 * without a message.
 */
package app.core;

public final class ErrorCodeException extends Exception
{
    public ErrorCodeException() {}

    public ErrorCodeException(int code) {}
}
