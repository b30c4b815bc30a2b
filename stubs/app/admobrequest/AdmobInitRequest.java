// Stand-in for the Google Mobile Ads initialization request (not served here): called members only.
package app.admobrequest;

import android.os.Bundle;

public final class AdmobInitRequest {
    public final String applicationId;
    public final Object requestConfiguration;
    public final Bundle extras;
    public final Object adapterSettings;

    public AdmobInitRequest(String applicationId, Object requestConfiguration, Bundle extras, Object adapterSettings) {
        this.applicationId = applicationId;
        this.requestConfiguration = requestConfiguration;
        this.extras = extras;
        this.adapterSettings = adapterSettings;
    }
}
