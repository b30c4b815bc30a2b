package app.savedstate2;

import java.io.IOException;

// Errors of decoding media data.
public final class DecodeErrors {
    private DecodeErrors() {
    }

    public static IOException create(String message, Throwable cause) {
        return new IOException(message, cause);
    }
}
