package app.adconfig;

import android.content.Context;

/** Makes the ad settings for a context. */
public final class AdConfigFactory {
    private AdConfigFactory() {
    }

    public static AdConfig create(Context context) {
        return new AdConfig(context);
    }
}
