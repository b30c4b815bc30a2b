package app.cache2;

/** Holds a cached value and the preference store it is kept in. */
public final class CacheHolder {
    public Object prefsStore;
    public Object value;

    public CacheHolder(Object prefsStore) {
        this.prefsStore = prefsStore;
    }

    public CacheHolder(Object prefsStore, Object value) {
        this.prefsStore = prefsStore;
        this.value = value;
    }
}
