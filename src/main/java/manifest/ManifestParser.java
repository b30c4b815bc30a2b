package manifest;

import android.net.Uri;
import java.io.IOException;
import upstream.LoadInputStream;

/** Parses a manifest loaded from uri. */
public interface ManifestParser {
    Object parse(Uri uri, LoadInputStream input) throws IOException;
}
