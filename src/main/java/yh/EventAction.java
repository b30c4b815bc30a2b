package yh;

/** An event sent to the player's analytics listeners, selected by kind (27: player released). */
public final class EventAction {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }
}
