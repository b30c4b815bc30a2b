// Stand-in for the BidMachine SDK protocol messages (not served here): called members only.
package io.bidmachine.protobuf;

public final class InitRequest {
    public static final class Builder {
        public String ifa;

        public Builder setIfa(String ifa) {
            this.ifa = ifa;
            return this;
        }
    }
}
