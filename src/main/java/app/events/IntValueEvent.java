package app.events;

/** A listener event carrying one int value (kind 18: the audio session id). */
public final class IntValueEvent {
    public final int value;
    public final int kind;

    public IntValueEvent(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
