// Stand-in for the Google Mobile Ads SDK (not served here): called members only.
package qk;

import android.os.Bundle;

/** The response info of a loaded ad: adapter class, loaded ad source and response extras. */
public final class j0_2 {
    private final String mediationAdapterClassName;
    private final l_2 loadedAdapterResponseInfo;
    private final Bundle responseExtras;

    public j0_2(String mediationAdapterClassName, l_2 loadedAdapterResponseInfo, Bundle responseExtras) {
        this.mediationAdapterClassName = mediationAdapterClassName;
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
        this.responseExtras = responseExtras == null ? new Bundle() : responseExtras;
    }

    public String b() {
        return mediationAdapterClassName;
    }

    public l_2 c() {
        return loadedAdapterResponseInfo;
    }

    public Bundle d() {
        return responseExtras;
    }
}
