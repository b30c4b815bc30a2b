package jsonencoding;

import java.util.HashMap;
import java.util.Map;

/**
 * Encoders by type for JSON encoding.
 */
public final class JsonEncoderConfig {
    public final Map<Class<?>, Object> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Object> valueEncoders = new HashMap<>();
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
