package media;

import java.io.IOException;

/** Media data that does not follow its container's format. */
public class MalformedMediaException extends IOException {
    public MalformedMediaException(String message, Throwable cause) {
        super(message, cause);
    }

    public static MalformedMediaException create(String message, Throwable cause) {
        return new MalformedMediaException(message, cause);
    }
}
