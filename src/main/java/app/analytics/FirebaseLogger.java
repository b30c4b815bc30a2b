package app.analytics;

import java.util.Map;

import app.tracking.AdListenerRegistry;

/** Logs analytics events through the app's tracker. */
public final class FirebaseLogger {
    private static final FirebaseLogger INSTANCE = new FirebaseLogger();

    public static FirebaseLogger getInstance() {
        return INSTANCE;
    }

    public void logEvent(String eventName, Map params) {
        AdListenerRegistry.getInstance().trackEvent(eventName, params);
    }
}
