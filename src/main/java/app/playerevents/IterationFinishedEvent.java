package app.playerevents;

/**
 * Run once for each listener when an event goes out to all of them.
 */
public interface IterationFinishedEvent {
    void invoke(Object listener);
}
