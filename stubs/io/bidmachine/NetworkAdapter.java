// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

/** A mediated network. */
public abstract class NetworkAdapter {
    public final String key;

    protected NetworkAdapter(String key) {
        this.key = key;
    }
}
