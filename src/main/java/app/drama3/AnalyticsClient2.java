package app.drama3;

import java.util.concurrent.atomic.AtomicBoolean;

// Analytics of the drama SDK: events are reported only once the SDK has initialized.
public final class AnalyticsClient2 {
    private static volatile AnalyticsClient2 instance;
    private static final AtomicBoolean sdkInitialized = new AtomicBoolean(false);

    public static AnalyticsClient2 getInstance() {
        if (instance == null) {
            synchronized (AnalyticsClient2.class) {
                if (instance == null) {
                    instance = new AnalyticsClient2();
                }
            }
        }
        return instance;
    }

    public static void onSdkInitialized() {
        sdkInitialized.set(true);
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized.get();
    }

    // Events are not held here, so there is nothing to send.
    public static void flush() {
    }
}
