package v5;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/** Makes the extractors to try on a stream (a_6: for a given uri and response headers). */
public interface n_2 {
    k_2[] createExtractors_2();

    default k_2[] a_6(Uri uri, Map<?, ?> responseHeaders) {
        return createExtractors_2();
    }
}
