package parsing;

import java.io.IOException;

/**
 * Loaded content could not be parsed; retrying will not help.
 */
public class ContentParseException extends IOException {
    public ContentParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
