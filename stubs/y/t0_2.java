// Stand-in for an obfuscated androidx.collection.SimpleArrayMap (not served under this name): called members only.
package y;

import androidx.collection.SimpleArrayMap;

/** A simple array map. */
public class t0_2<K, V> extends SimpleArrayMap<K, V> {
    public t0_2(int capacity) {
        super(capacity);
    }
}
