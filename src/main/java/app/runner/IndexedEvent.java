package app.runner;

/** An event for the player's listeners, chosen by its kind. */
public final class IndexedEvent {
    public final int kind;

    public IndexedEvent(int kind) {
        this.kind = kind;
    }
}
