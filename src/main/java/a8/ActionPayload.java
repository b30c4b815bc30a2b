package a8;

/**
 * A payload handed to an action callback: the action name and its arguments.
 */
public final class ActionPayload {
    public final String action;
    public final Object value;

    public ActionPayload(String action, Object value) {
        this.action = action;
        this.value = value;
    }
}
