package streaming;

import java.util.List;

/**
 * A manifest that can be narrowed to the streams given by their keys.
 */
public interface FilterableManifest {
    Object copy(List<?> streamKeys);
}
