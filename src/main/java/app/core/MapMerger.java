/*
 * Merges the entries of the right map into the left map and returns the result. That result is the
 * left map itself when it is mutable, and a copy of it otherwise.
 */
package app.core;

import ads_mobile_sdk.hk1;

import java.util.AbstractMap;

public final class MapMerger implements MapSchema {
    public static hk1 merge(Object left, Object right) {
        hk1 result = (hk1) left;
        AbstractMap other = (hk1) right;
        // An empty right map returns the left map unchanged, even when it is immutable.
        if (!other.isEmpty()) {
            // an immutable map is copied before entries are merged into it
            if (!result.a) {
                result = result.b();
            }
            if (!result.a) {
                throw new UnsupportedOperationException();
            }
            if (!other.isEmpty()) {
                // For keys present in both maps, the value from the right map replaces the left
                // one.
                result.putAll(other);
            }
        }
        return result;
    }
}
