package collect;

import java.util.LinkedHashMap;

/** Map from a key to the collection builder gathering its values, in insertion order. */
public class KeyedCollectionMap extends LinkedHashMap<Object, Object> {
    public static KeyedCollectionMap create() {
        return new KeyedCollectionMap();
    }
}
