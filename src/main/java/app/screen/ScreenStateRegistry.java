package app.screen;

import java.util.HashMap;

import app.visibility.VisibilityTracker;

/**
 * Whether the screen is on, as the screen receiver last heard, and the trackers to tell when it
 * changes. Guard screenOn with the class lock and the map with itself.
 */
public final class ScreenStateRegistry {
    public static boolean screenOn = true;
    public static final HashMap<Object, VisibilityTracker> listeners = new HashMap<>();

    public static void register(Object key, VisibilityTracker tracker) {
        synchronized (listeners) {
            listeners.put(key, tracker);
        }
    }

    public static void unregister(Object key) {
        synchronized (listeners) {
            listeners.remove(key);
        }
    }

    public static synchronized boolean isScreenOn() {
        return screenOn;
    }
}
