package entries;

// Key of a cache entry.
public final class EntryKey {
    public final String key;

    public EntryKey(String key) {
        this.key = key;
    }
}
