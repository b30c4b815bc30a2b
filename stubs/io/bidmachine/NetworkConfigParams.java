// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public interface NetworkConfigParams {
    Map<String, Object> obtainNetworkParams();

    Map<String, List<Map<String, Object>>> obtainNetworkMediationConfigs(String... names);

    EnumMap<AdsFormat, List<Map<String, Object>>> obtainNetworkMediationConfigs(AdsFormat... formats);

    String removeFromNetworkParams(String key);

    String getFromNetworkParams(String key);
}
