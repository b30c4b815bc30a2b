package errors;

public class RemoteConfigError extends Exception {
    public RemoteConfigError(String message, Throwable cause) {
        super(message, cause);
    }
}
