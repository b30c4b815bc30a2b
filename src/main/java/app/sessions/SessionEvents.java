package app.sessions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encodes session events as JSON text.
 */
public final class SessionEvents {
    /** Turns a session event into text. */
    public interface Encoder {
        String encode(SessionEvent event);
    }

    public static final Encoder SESSION_EVENT_ENCODER = event -> {
        JSONObject json = new JSONObject();
        try {
            json.put("event_type", event.eventType.name());
            json.put("session_id", event.sessionId);
            json.put("event_timestamp_us", event.eventTimestampUs);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    };
}
