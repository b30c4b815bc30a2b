package app.privacy.signals;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Viewability measurement of an MRAID ad. The measurement script is not bundled here, so the
 * markup is left as it is and the session has nothing to measure.
 */
public final class MraidAdMeasurer {
    public final boolean enabled;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean finished = new AtomicBoolean(false);

    public MraidAdMeasurer(boolean enabled) {
        this.enabled = enabled;
    }

    public String injectScript(String markup) {
        return markup;
    }
}
