package analytics;

import java.util.Map;

import app.tracking.AdListenerRegistry;

/** Sends analytics events through the app's tracker. */
public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void track(String eventName, Map params) {
        AdListenerRegistry.getInstance().trackEvent(eventName, params);
    }

    public void logEvent(String eventName, Map params) {
        AdListenerRegistry.getInstance().trackEvent(eventName, params);
    }
}
