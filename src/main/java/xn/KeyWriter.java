package xn;

import java.util.Map;

/**
 * Persists a session's keys.
 */
public interface KeyWriter {
    void write(String sessionId, Map<String, ?> keys, boolean internal);
}
