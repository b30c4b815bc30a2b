package app.core7;

/**
 * Tells whether a source's cached items are stale and should be refreshed.
 */
public interface CacheSource {
    boolean isExpired();
}
