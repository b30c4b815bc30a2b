package app.collection;

import android.util.LongSparseArray;

/** A long-keyed map read by index (pointer id to change). */
public final class LongMap<V> {
    private final LongSparseArray<V> values = new LongSparseArray<>();

    public void put(long key, V value) {
        values.put(key, value);
    }

    public V get(long key) {
        return values.get(key);
    }

    public int size() {
        return values.size();
    }

    public long keyAt(int index) {
        return values.keyAt(index);
    }

    public V valueAt(int index) {
        return values.valueAt(index);
    }

    public void clear() {
        values.clear();
    }
}
