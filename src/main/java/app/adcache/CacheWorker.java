package app.adcache;

import kotlinx.coroutines.CoroutineDispatcher;

/** Runs ad response cache work on the dispatcher it was given. */
public class CacheWorker {
    public final CoroutineDispatcher ioDispatcher;

    public CacheWorker(CoroutineDispatcher ioDispatcher) {
        this.ioDispatcher = ioDispatcher;
    }
}
