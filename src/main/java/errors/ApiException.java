package errors;

/**
 * A failed call to a Play services API, with its status code.
 */
public class ApiException extends Exception {
    public final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }
}
