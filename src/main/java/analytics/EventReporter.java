package analytics;

import java.util.Map;

import app.tracking.AdListenerRegistry;

/** Sends analytics events through the app's tracker. */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(String eventName, Map params) {
        AdListenerRegistry.getInstance().trackEvent(eventName, params);
    }
}
