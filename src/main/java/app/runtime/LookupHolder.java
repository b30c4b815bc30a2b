package app.runtime;

import app.core6.ComponentHolder;
import config.ConfigLookup;

/**
 * The lookup of local default config keys used when the remote value is empty.
 */
public final class LookupHolder {
    public Object lookup;

    /**
     * The key name to read the local default from, or null when the lookup has none. In debug
     * mode a "test_" key is preferred when present.
     */
    public static String resolveKey(ComponentHolder key, ConfigLookup lookup, boolean strict, boolean debug) {
        if (lookup == null || key == null) {
            return null;
        }
        String name = (String) key.primary;
        if (name == null) {
            return null;
        }
        if (debug && lookup.contains("test_" + name)) {
            return "test_" + name;
        }
        return lookup.contains(name) ? name : null;
    }
}
