package httptimeout;

import java.io.IOException;

/** An HTTP request that did not complete in its time limit. */
public class RequestTimeoutException extends IOException {
    public RequestTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
