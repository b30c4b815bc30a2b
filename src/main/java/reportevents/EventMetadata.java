package reportevents;

import java.util.Map;

/**
 * Metadata of one recorded non-fatal event: session, time in seconds and custom keys.
 */
public final class EventMetadata {
    public final String sessionId;
    public final long timestampSeconds;
    public final Map<String, String> customKeys;

    public EventMetadata(String sessionId, long timestampSeconds, Map<String, String> customKeys) {
        this.sessionId = sessionId;
        this.timestampSeconds = timestampSeconds;
        this.customKeys = customKeys;
    }
}
