package parsing;

import java.io.IOException;

/** Content that could not be parsed. */
public class ContentParseException extends IOException {
    public ContentParseException(String message) {
        super(message);
    }

    public ContentParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
