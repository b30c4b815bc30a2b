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
}
