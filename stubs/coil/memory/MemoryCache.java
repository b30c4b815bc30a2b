// Stand-in for the Coil image loader (not served here): called members only.
package coil.memory;

import java.util.Map;
import java.util.Objects;

/** An in-memory image cache; its entries are found by Key. */
public interface MemoryCache {

    /** A cache key: the request's key string plus the extras that make it distinct. */
    final class Key {
        public final String key;
        public final Map<String, String> extras;

        public Key(String key, Map<String, String> extras) {
            this.key = key;
            this.extras = extras;
        }

        public String getKey() {
            return key;
        }

        public Map<String, String> getExtras() {
            return extras;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Key)) {
                return false;
            }
            Key that = (Key) other;
            return Objects.equals(key, that.key) && Objects.equals(extras, that.extras);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, extras);
        }

        @Override
        public String toString() {
            return "Key(key=" + key + ", extras=" + extras + ")";
        }
    }
}
