package httpstack;

import org.chromium.net.CronetException;

/**
 * A request failed because one of the app's own callbacks threw.
 */
public final class CallbackFailure extends CronetException {
    public CallbackFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
