// Stand-in for the BidMachine SDK protocol messages (not served here): called members only.
package io.bidmachine.protobuf.sdk;

import java.util.HashMap;

public final class MaskedSignals {
    public static final class Builder {
        public final HashMap<String, Object> values = new HashMap<>();
    }
}
