package app.runtime;

import app.core6.ComponentHolder;
import config.ConfigLookup;
import key.KeySpec;
import options.ConfigKey;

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
        if (key instanceof KeySpec) {
            // A spec names several candidates; the first the lookup holds wins.
            for (String candidate : ((KeySpec) key).candidates()) {
                String found = resolveName(candidate, lookup, debug);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
        String name = key instanceof ConfigKey ? ((ConfigKey) key).key : (String) key.primary;
        return resolveName(name, lookup, debug);
    }

    private static String resolveName(String name, ConfigLookup lookup, boolean debug) {
        if (name == null) {
            return null;
        }
        if (debug && lookup.contains("test_" + name)) {
            return "test_" + name;
        }
        return lookup.contains(name) ? name : null;
    }
}
