package sdk;

/** An app lifecycle event posted on the event bus; kind 14: the app went to the background. */
public final class PlayerView2 {
    public final int kind;

    public PlayerView2(int kind) {
        this.kind = kind;
    }
}
