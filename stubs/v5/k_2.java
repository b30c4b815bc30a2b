// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package v5;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * An extractor of one container format, as an extractors factory makes it. The extractors here
 * recognise no stream: sniff answers false.
 */
public interface k_2 {
    default boolean sniff(h_2 input) throws IOException {
        return false;
    }

    default List<Object> getSniffFailureDetails() {
        return Collections.emptyList();
    }

    default void init(androidx.media3.exoplayer.source.d1_2 output) {
    }
}
