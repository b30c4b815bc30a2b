package playeractions;

/** An event sent to the player's analytics listeners, selected by kind. */
public final class PlayerEventAction {
    public final int kind;

    public PlayerEventAction(int kind) {
        this.kind = kind;
    }
}
