package app.session;

/** The session the app events are counted in; null until one starts. */
public final class SessionInfoStore {
    public static Object currentSession;

    private SessionInfoStore() {
    }
}
