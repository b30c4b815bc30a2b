package loader;

import java.io.IOException;

/** A load failed with an exception that is not an IOException. */
public final class LoaderUnexpectedException extends IOException {
    public LoaderUnexpectedException(Throwable cause) {
        super("Unexpected " + cause.getClass().getSimpleName() + ": " + cause.getMessage(), cause);
    }
}
