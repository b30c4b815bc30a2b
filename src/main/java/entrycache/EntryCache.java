package entrycache;

// One cache slot: the store, the key reference, and whether it was used.
public class EntryCache {
    public final Object store;
    public final Object keyRef;
    public boolean used;

    public EntryCache(Object store, Object keyRef) {
        this.store = store;
        this.keyRef = keyRef;
    }

    public void markUsed(boolean used) {
        this.used = used;
    }
}
