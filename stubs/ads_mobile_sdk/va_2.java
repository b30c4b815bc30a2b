// Stand-in for an internal class of the Google Mobile Ads SDK (not served here): called members only.
package ads_mobile_sdk;

import java.util.Map;

import adinit.AdapterInitStatus;

/** The initialization status: one entry per adapter. */
public final class va_2 {
    public final Map<String, AdapterInitStatus> adapterStatusMap;

    public va_2(Map<String, AdapterInitStatus> adapterStatusMap) {
        this.adapterStatusMap = adapterStatusMap;
    }

    public final Map<String, AdapterInitStatus> getAdapterStatusMap() {
        return this.adapterStatusMap;
    }
}
