// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package my;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/** A media extractor. The extractors here recognise no stream: d (sniff) answers false. */
public interface m_2 {
    default boolean d(j_2 input) throws IOException {
        return false;
    }

    default List<Object> getSniffFailureDetails() {
        return Collections.emptyList();
    }

    default void c(app.dispatch3.s0_2 output) {
    }
}
