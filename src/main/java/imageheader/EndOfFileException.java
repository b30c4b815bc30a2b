package imageheader;

import java.io.IOException;

/** The image stream ended before the header could be read. */
public final class EndOfFileException extends IOException {
    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
