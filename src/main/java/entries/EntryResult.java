package entries;

// A cache entry found, with where it came from (0 memory).
public final class EntryResult {
    public final Object entry;
    public final int source;

    public EntryResult(Object entry, int source) {
        this.entry = entry;
        this.source = source;
    }
}
