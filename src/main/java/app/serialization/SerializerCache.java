/*
 * Holds a single ConcurrentHashMap for caching, which rejects null keys and values.
 */
package app.serialization;

import java.util.concurrent.ConcurrentHashMap;

public final class SerializerCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
