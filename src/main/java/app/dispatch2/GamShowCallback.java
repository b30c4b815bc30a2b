package app.dispatch2;

/** Shows an internal GAM full-screen ad and reports to its listener. */
public class GamShowCallback implements AdManager {
    public final Object listener;

    public GamShowCallback(Object listener) {
        this.listener = listener;
    }
}
