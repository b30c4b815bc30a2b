// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.acm.services;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AcmServices {
    public static final List<Object> listeners = new CopyOnWriteArrayList<>();
    public static Object lazyInstance;

    private AcmServices() {}

    /** Metrics go nowhere here: the event is only logged. */
    public static void recordEvent(String name) {
        android.util.Log.d("AcmServices", "event " + name);
    }
}
