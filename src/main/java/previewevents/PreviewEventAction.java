package previewevents;

/** The action logged with a preview player event (2: track selection changed). */
public final class PreviewEventAction {
    public final int action;

    public PreviewEventAction(int action) {
        this.action = action;
    }
}
