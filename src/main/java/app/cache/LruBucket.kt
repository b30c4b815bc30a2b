package app.cache

import app.pool.SynchronizedPool

/** The fixed-size, thread-safe bucket of pooled items behind each cache holder. */
class LruBucket(maxPoolSize: Int) : SynchronizedPool(maxPoolSize)
