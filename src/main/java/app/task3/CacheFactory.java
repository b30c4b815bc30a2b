/*
 * Builds TaggedHolder instances that pair an LruBucket of the given size with a value supplier and
 * a shared IdGenerator.
 */
package app.task3;

import app.cache.LruBucket;
import app.core.shared.TaggedHolder;
import app.ids.IdGenerator;

public abstract class CacheFactory {
    public static final IdGenerator DEFAULT;

    static {
        final int i = 28;
        DEFAULT = new IdGenerator(i);
    }

    /**
     * Every holder created here shares the single DEFAULT generator.
     */
    public static TaggedHolder create(int i, ValueSupplier valueSupplier) {
        return new TaggedHolder(
                new LruBucket(i),
                valueSupplier,
                DEFAULT,
                false,
                27);
    }
}
