package encoding;

import java.io.File;

/**
 * Writes data to a cache file.
 */
public interface FileEncoder {
    int getEncodeStrategy(EncodeOptions options);

    boolean encode(Object data, File file, EncodeOptions options);
}
