package app.status;

// Told of billing errors by response code.
public interface StatusSink {
    void reportError(int responseCode);
}
