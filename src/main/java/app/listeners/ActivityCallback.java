package app.listeners;

/** Work run against an activity that is not finishing. */
public interface ActivityCallback {
    void execute();
}
