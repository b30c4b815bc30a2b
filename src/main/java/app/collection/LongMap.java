package app.collection;

import android.util.LongSparseArray;

/** A long-keyed map read by index (pointer id to change). */
public final class LongMap {
    private final LongSparseArray<Object> values = new LongSparseArray<>();

    public void put(long key, Object value) {
        values.put(key, value);
    }

    public Object get(long key) {
        return values.get(key);
    }

    public int size() {
        return values.size();
    }

    public long keyAt(int index) {
        return values.keyAt(index);
    }

    public Object valueAt(int index) {
        return values.valueAt(index);
    }

    public void clear() {
        values.clear();
    }
}
