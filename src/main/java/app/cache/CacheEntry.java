package app.cache;

/**
 * A cache entry: numeric id, key and metadata.
 */
public final class CacheEntry {
    public final int id;
    public final String key;
    public EntryMetadata metadata;

    public CacheEntry(int id, String key, EntryMetadata metadata) {
        this.id = id;
        this.key = key;
        this.metadata = metadata;
    }
}
