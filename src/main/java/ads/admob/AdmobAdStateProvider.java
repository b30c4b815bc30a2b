package ads.admob;

import adcore.AdStates;
import adsdk.AdmobSdk;

import android.content.Context;

/**
 * Per-format readiness of the Admob network: no format is ready before the Mobile Ads SDK is
 * initialized.
 */
public final class AdmobAdStateProvider implements AdStates {
    public final Context context;

    public AdmobAdStateProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean isReady(int adType) {
        return AdmobSdk.isInitialized();
    }
}
