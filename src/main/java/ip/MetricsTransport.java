package ip;

import app.lifecycle.AppLogger2;

/**
 * Sends metric envelopes. With no metrics endpoint configured, each envelope is only logged with
 * the app state it was taken in.
 */
public class MetricsTransport {
    public static final AppLogger2 LOG = new AppLogger2("MetricsTransport");

    public void log(Object envelopeBuilder, Object appState) {
        LOG.debug("log metric: " + envelopeBuilder + ", appState: " + appState);
    }
}
