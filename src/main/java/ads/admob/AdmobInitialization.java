package ads.admob;

import adcore.AdInitialization;
import adsdk.AdmobSdk;

import android.content.Context;

/**
 * Initialization state of the Admob network: initialized once the Mobile Ads SDK is.
 */
public final class AdmobInitialization implements AdInitialization {
    public final Context context;

    public AdmobInitialization(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean isInitialized() {
        return AdmobSdk.isInitialized();
    }
}
