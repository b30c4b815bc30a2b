package app.sdk;

/** A server response's context: its encoded payload, if any. */
public class ResponseContext {
    public final String encodedPayload;

    public ResponseContext(String encodedPayload) {
        this.encodedPayload = encodedPayload;
    }
}
