package app.store;

/**
 * A cached resource: numeric id, key and metadata.
 */
public final class CacheRecord {
    public final int id;
    public final String key;
    public RecordMetadata metadata;

    public CacheRecord(int id, String key, RecordMetadata metadata) {
        this.id = id;
        this.key = key;
        this.metadata = metadata;
    }
}
