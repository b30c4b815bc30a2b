package ads.max;

import app.lifecycle.AppLogger2;
import results.ResultCallback;

/**
 * A full-screen ad event posted by AdCallbackDispatcher to run on the main thread: kind 0 the ad
 * showed (for a callback, unit and scene), 1 and 2 the ad was clicked (unit and scene, or scene
 * and impression). It logs the event with what it carries.
 */
public final class PlayerControlsHelper implements Runnable {
    public static final AppLogger2 LOG = new AppLogger2("AdCallbackDispatcher");

    public final int kind;
    public final ResultCallback callback;
    public final String first;
    public final String second;

    public PlayerControlsHelper(ResultCallback callback, String unitId, String scene) {
        this.kind = 0;
        this.callback = callback;
        this.first = unitId;
        this.second = scene;
    }

    public PlayerControlsHelper(String first, String second, int kind) {
        this.kind = kind;
        this.callback = null;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 0) {
            LOG.debug("==> onAdShowed, unitId: " + first + ", scene: " + second);
        } else {
            LOG.debug("==> onAdClicked, " + first + ", " + second);
        }
    }
}
