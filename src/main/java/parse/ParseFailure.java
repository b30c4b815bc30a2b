package parse;

import java.io.IOException;

/** Media that could not be parsed: malformed container data, or a feature not supported. */
public class ParseFailure extends IOException {
    public final boolean contentIsMalformed;

    public ParseFailure(String message, Throwable cause, boolean contentIsMalformed) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
    }

    public static ParseFailure malformed(String message, Throwable cause) {
        return new ParseFailure(message, cause, true);
    }

    public static ParseFailure unsupported(String message) {
        return new ParseFailure(message, null, false);
    }
}
