// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

/** Keeps the ad requests fetched ahead of use. No auction runs here, so it never holds one. */
public final class BidMachineFetcher {
    private BidMachineFetcher() {
    }

    /** Drops the request if it is held; with nothing fetched here, there is nothing to drop. */
    public static void release(AdRequest request) {
    }
}
