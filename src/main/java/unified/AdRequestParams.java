package unified;

import java.util.Map;

/** Parameters of the ad request a network adapter loads for. */
public interface AdRequestParams {
    Map<String, String> getExtras();
}
