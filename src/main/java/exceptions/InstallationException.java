package exceptions;

/** The app installation id or its auth token could not be had. */
public class InstallationException extends FetchException {
    public InstallationException(String message, Throwable cause) {
        super(message, cause);
    }
}
