package serialization;

import java.util.concurrent.ConcurrentHashMap;

/** One CacheReference per class, created on first use. */
public final class ClassValueMap {
    private final ConcurrentHashMap<Class<?>, CacheReference> map = new ConcurrentHashMap<>();

    public CacheReference get(Class<?> type) {
        return map.computeIfAbsent(type, key -> new CacheReference());
    }
}
