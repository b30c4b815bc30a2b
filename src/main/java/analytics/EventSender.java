package analytics;

import java.util.Map;

import app.tracking.AdListenerRegistry;

/** Sends analytics events through the app's tracker. */
public final class EventSender {
    private static final EventSender INSTANCE = new EventSender();

    public static EventSender getInstance() {
        return INSTANCE;
    }

    public void send(String eventName, Map params) {
        AdListenerRegistry.getInstance().trackEvent(eventName, params);
    }
}
