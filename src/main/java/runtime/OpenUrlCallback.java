package runtime;

/** Told whether the url of a screen's session was opened. */
public class OpenUrlCallback implements ui.UrlOpener.Callback {
    public final ScreenController controller;
    public final String sessionId;

    public OpenUrlCallback(ScreenController controller, String sessionId) {
        this.controller = controller;
        this.sessionId = sessionId;
    }

    @Override
    public void onResult(boolean opened) {
        controller.onTarget(sessionId, "url_opened", opened);
    }
}
