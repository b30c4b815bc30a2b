// Stand-in for the BidMachine SDK protocol messages (not served here): called members only.
package io.bidmachine.protobuf;

public final class AdNetwork {
    private final String name;

    public AdNetwork(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
