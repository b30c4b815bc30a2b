package app.model;

/** The body of a crash report as sent: its encoded bytes. */
public final class CrashPayload {
    public final byte[] bytes;

    public CrashPayload(byte[] bytes) {
        this.bytes = bytes;
    }
}
