/*
 * Checked exception for invalid data, built bare or with an int code.
 */
package app.core;

public final class InvalidDataException extends Exception
{
    public InvalidDataException(int code)
    {
    }

    public InvalidDataException()
    {
        super();
    }
}
