package runtime;

import conditions.KeyChecker;
import key.KeySpec;

/** Finds which of a spec's candidate keys the config holds. */
public final class KeyMatcher {
    private KeyMatcher() {
    }

    /** The first candidate key the checker holds, or null; debug builds log nothing more. */
    public static String findKey(KeySpec spec, KeyChecker checker, boolean strict, Object debugMode) {
        for (String key : spec.candidates()) {
            if (checker.contains(key)) {
                return key;
            }
        }
        return null;
    }
}
