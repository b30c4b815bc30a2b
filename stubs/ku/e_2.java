// Stand-in for an obfuscated ad SDK class (not served here): called members only.
package ku;

import java.util.concurrent.ConcurrentHashMap;

/** The SDK's record of received events, by key. */
public final class e_2 {
    private static final ConcurrentHashMap<Object, Object> EVENTS = new ConcurrentHashMap<>();

    private e_2() {
    }

    /** Makes sure the record is ready. */
    public static void c() {
    }

    /** Records the event under its key. */
    public static void g(Object key, Object event) {
        if (key != null && event != null) {
            EVENTS.put(key, event);
        }
    }
}
