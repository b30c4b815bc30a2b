// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Collects the cache parameters of a response; its cache work runs on the IO dispatcher. */
public class AdResponseCacheParamsCollector {
    public final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
}
