// Stand-in for the Vungle (Liftoff) ads SDK (not served here): called members only.
package com.vungle.ads.internal.persistence;

import java.util.HashMap;
import java.util.Map;

// Preferences of the SDK kept in memory.
public class FilePreferences {
    public final HashMap<String, Object> values = new HashMap<>();

    // Writes the given values.
    public static void a(FilePreferences preferences, HashMap<?, ?> changes) {
        for (Map.Entry<?, ?> entry : changes.entrySet()) {
            preferences.values.put(String.valueOf(entry.getKey()), entry.getValue());
        }
    }
}
