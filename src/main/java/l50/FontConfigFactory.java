package l50;

import android.content.Context;
import android.content.pm.ProviderInfo;

/**
 * Finds the downloadable-fonts provider that emoji fonts load from. Null when the device has
 * none; the caller then reports the font provider as unavailable.
 */
public final class FontConfigFactory {
    public static final String PROVIDER_AUTHORITY = "com.google.android.gms.fonts";

    public static final class Holder {
        public final ProviderInfo provider;
        public Object loader;

        Holder(ProviderInfo provider) {
            this.provider = provider;
        }
    }

    private FontConfigFactory() {
    }

    public static Holder create(Context context) {
        ProviderInfo provider = context.getPackageManager().resolveContentProvider(PROVIDER_AUTHORITY, 0);
        return provider == null ? null : new Holder(provider);
    }
}
