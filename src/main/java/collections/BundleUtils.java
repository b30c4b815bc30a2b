package collections;

import java.util.HashMap;

/** Small map helpers. */
public final class BundleUtils {
    private BundleUtils() {
    }

    /** A map of the given key, value pairs. */
    public static HashMap mapOf(Object... keysAndValues) {
        HashMap map = new HashMap();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
