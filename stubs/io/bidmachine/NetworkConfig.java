// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import java.util.HashMap;
import java.util.Map;

/** A network's configuration parameters. */
public class NetworkConfig {
    public final Map<String, Object> networkParams = new HashMap<>();
}
