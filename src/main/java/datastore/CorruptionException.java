package datastore;

import java.io.IOException;

// A stored file could not be read back.
public class CorruptionException extends IOException {
    public CorruptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
