// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

/** Collects the cache parameters of a response. */
public class AdResponseCacheParamsCollector {
}
