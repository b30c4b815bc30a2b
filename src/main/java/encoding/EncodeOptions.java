package encoding;

import java.util.HashMap;
import java.util.Map;

/**
 * Options a resource is written to the disk cache with.
 */
public final class EncodeOptions {
    public final Map<String, Object> values = new HashMap<>();
}
