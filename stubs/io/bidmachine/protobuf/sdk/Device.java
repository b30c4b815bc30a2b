// Stand-in for the BidMachine SDK protocol messages (not served here): called members only.
package io.bidmachine.protobuf.sdk;

public final class Device {
    public static final class Builder {
        public String ifv;

        public Builder setIfv(String ifv) {
            this.ifv = ifv;
            return this;
        }
    }
}
