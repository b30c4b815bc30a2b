package my;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Factory of the extractors to try on a media stream.
 */
public interface p_2 {
    m_2[] createExtractors();

    /** The extractors to try for a stream; by default the same for every uri. */
    default List<m_2> a(Uri uri, Map<?, ?> responseHeaders) {
        return Arrays.asList(createExtractors());
    }
}
