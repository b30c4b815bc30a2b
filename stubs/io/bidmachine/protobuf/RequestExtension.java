// Stand-in for the BidMachine SDK protocol messages (not served here): called members only.
package io.bidmachine.protobuf;

public final class RequestExtension {
    public static final class Builder {
    }
}
