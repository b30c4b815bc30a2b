package app.upload;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The body stream of an upload, gzip-compressed.
 */
public final class GzipUploadStream extends GZIPOutputStream {
    public GzipUploadStream(OutputStream out) throws IOException {
        super(out);
    }

    // Writes the rest of the compressed data without closing the stream.
    public void finishCompression() throws IOException {
        finish();
    }

    // Ends the body: the stream is closed, which sends what is left.
    public void end() throws IOException {
        close();
    }
}
