package request;

import java.util.Collections;
import java.util.Map;

/** What an ad request is resolved from: its ad unit and extra parameters. */
public final class RequestConfig {
    public final String adUnitId;
    public final Map<String, String> extras;

    public RequestConfig(String adUnitId, Map<String, String> extras) {
        this.adUnitId = adUnitId;
        this.extras = extras == null ? Collections.emptyMap() : extras;
    }
}
