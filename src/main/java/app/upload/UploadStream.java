package app.upload;

import java.io.FilterOutputStream;
import java.io.OutputStream;

/**
 * The body stream of an upload.
 */
public class UploadStream extends FilterOutputStream {
    public UploadStream(OutputStream out) {
        super(out);
    }
}
