// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

/** A network's ad unit. */
public class NetworkAdUnit {
    public final String id;

    public NetworkAdUnit(String id) {
        this.id = id;
    }
}
