package app.dispatch4;

/** Sends the events queued so far. */
public interface EventFlusher {
    void flush();
}
