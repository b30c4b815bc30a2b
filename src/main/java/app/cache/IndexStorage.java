package app.cache;

import android.util.SparseArray;

import java.io.IOException;
import java.util.HashMap;

/**
 * Stores the cache index: loads it, writes it whole or by changes, and is told of each entry
 * update and removal.
 */
public interface IndexStorage {
    void initialize(long uid);

    boolean exists() throws IOException;

    void delete() throws IOException;

    void load(HashMap<Object, Object> entries, SparseArray<Object> idToKey) throws IOException;

    void storeFully(HashMap<Object, Object> entries) throws IOException;

    void storeIncremental(HashMap<Object, Object> entries) throws IOException;

    void onUpdate(CacheEntry entry);

    void onRemove(CacheEntry entry, boolean removedByUser);
}
