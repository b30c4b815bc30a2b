// Stand-in for an obfuscated androidx.collection.LongSparseArray (not served under this name): called members only.
package y;

import androidx.collection.LongSparseArray;

/** j() is the size, f(i) the key at index i and b(key) the value for a key. */
public class t_2<E> extends LongSparseArray<E> {
    public int j() {
        return size();
    }

    public long f(int index) {
        return keyAt(index);
    }

    public E b(long key) {
        return get(key);
    }
}
