// Stand-in for the Google Mobile Ads initialization settings (not served here): called members only.
package adsinit;

import android.os.Bundle;

public final class InitSettings {
    public final String applicationId;
    public final Object requestSettings;
    public final Bundle extras;
    public final AdapterSettings adapterSettings;

    public InitSettings(String applicationId, Object requestSettings, Bundle extras, AdapterSettings adapterSettings) {
        this.applicationId = applicationId;
        this.requestSettings = requestSettings;
        this.extras = extras;
        this.adapterSettings = adapterSettings;
    }
}
