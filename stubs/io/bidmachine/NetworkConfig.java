// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import java.util.HashMap;
import java.util.Map;

/** A network's configuration parameters. */
public class NetworkConfig {
    public final Map<String, Object> networkParams = new HashMap<>();
    /** Mediation configs of this network by format remote name. */
    public final Map<String, Object> typedMediationConfigs = new HashMap<>();

    /**
     * The config a mediation request carries for one stored config: the stored values with this
     * network's parameters added where the config leaves them out.
     */
    public Map<String, Object> prepareTypedMediationConfig(Map<String, Object> config) {
        Map<String, Object> prepared = new HashMap<>(networkParams);
        prepared.putAll(config);
        return prepared;
    }
}
