package interaction;

/** A press interaction at a position (packed x/y offset). */
public final class Press {
    public final long pressPosition;

    public Press(long pressPosition) {
        this.pressPosition = pressPosition;
    }
}
