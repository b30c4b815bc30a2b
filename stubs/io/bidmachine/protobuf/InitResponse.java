// Stand-in for the BidMachine SDK protocol messages (not served here): called members only.
package io.bidmachine.protobuf;

import java.util.Collections;
import java.util.List;

public final class InitResponse {
    public static final class Extras {
        public Object getPrivate() {
            return null;
        }
    }

    public List<AdNetwork> getAdNetworksList() {
        return Collections.emptyList();
    }

    public Extras getExtras() {
        return new Extras();
    }
}
