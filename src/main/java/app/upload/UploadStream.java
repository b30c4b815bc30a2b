package app.upload;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The body stream of an upload.
 */
public class UploadStream extends FilterOutputStream {
    public UploadStream(OutputStream out) {
        super(out);
    }

    // Ends the body: the stream is closed, which sends what is left.
    public void end() throws IOException {
        close();
    }
}
