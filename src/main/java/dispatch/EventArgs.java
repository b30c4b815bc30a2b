package dispatch;

/**
 * The two values of a forwarded event.
 */
public final class EventArgs {
    public final Object primary;
    public final Object secondary;

    public EventArgs(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
