package loader;

import cache.CacheConfig;

/** Builds the image loader's disk cache from its config. */
public final class CacheFactory {
    public final CacheConfig config;

    public CacheFactory(CacheConfig config) {
        this.config = config;
    }
}
