package parsing;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Parses a loaded manifest.
 */
public interface ManifestParser {
    Object parse(Uri uri, InputStream stream) throws IOException;
}
