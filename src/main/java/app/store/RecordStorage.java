package app.store;

/**
 * Persists cache records as they change.
 */
public interface RecordStorage {
    void onUpdate(CacheRecord record);

    void onRemove(CacheRecord record, boolean removedByUser);
}
