// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

/** An ad object: the network's unified ad and the callback of the ad's process. */
public class AdObjectImpl {
    /** The network side of the ad; e sets whether it is visible. */
    public interface UnifiedAd {
        void e(boolean visible);
    }

    public UnifiedAd unifiedAd;
    public AdProcessCallback adProcessCallback;
}
