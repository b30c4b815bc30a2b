package xn;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom keys of a crash session; lock this while changing entries.
 */
public class KeyValueStore {
    public final Map<String, String> entries = new HashMap<>();
}
