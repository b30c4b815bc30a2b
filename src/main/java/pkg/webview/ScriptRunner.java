package pkg.webview;

/** Runs scripts in a web view and passes the messages they post to its listener. */
public class ScriptRunner {
    public interface Listener {
        void onMessage(String message);
    }

    public final Listener listener;

    public ScriptRunner(Listener listener) {
        this.listener = listener;
    }
}
