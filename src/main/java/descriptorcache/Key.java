package descriptorcache;

/** A key of a per-descriptor cache entry, compared by identity. */
public final class Key {
}
