/*
 * Lazily builds one value and caches it in the volatile field b. Double-checked locking means the
 * lock is taken only while b is still null. get asks the ValueProvider held in c, and a() builds a
 * disk cache in an "image_manager_disk_cache" folder under the app's cache directory.
 */
package io.bidmachine;

import android.content.Context;

import cache.CacheConfig;
import app.cache2.DiskCache;
import disk.FileDiskCache;
import loader.CacheFactory;
import stub.NoOpDiskCache;
import support.Checks;
import support.ValueProvider;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class a2_2 implements ValueProvider {
    public final Object c;
    public volatile Object b;

    public a2_2(Object provider) {
        this.c = provider;
    }

    public a2_2() {
        this.c = new AtomicBoolean(false);
    }

    @Override
    public final Object get() {
        if (this.b == null) {
            synchronized (this) {
                if (this.b == null) {
                    Object value = ((ValueProvider) this.c).get();
                    Checks.checkNotNull(value, "Argument must not be null");
                    this.b = value;
                }
            }
        }
        return this.b;
    }

    public DiskCache a() {
        if (this.b == null) {
            synchronized (this) {
                if (this.b == null) {
                    File cacheDir = ((Context) ((CacheConfig) ((CacheFactory) this.c).config).context).getCacheDir();
                    File file = cacheDir == null ? null : new File(cacheDir, "image_manager_disk_cache");
                    // If the cache directory is missing, or the folder is neither present nor
                    // creatable, b stays null here. The check below then installs a NoOpDiskCache,
                    // so a() never returns null.
                    this.b = file != null && (file.isDirectory() || file.mkdirs()) ? new FileDiskCache(file) : null;
                }
                if (this.b == null) {
                    this.b = new NoOpDiskCache();
                }
            }
        }
        return (DiskCache) this.b;
    }
}
