package adapters;

import com.google.android.gms.ads.AdError;

/** Builds the Mintegral adapter's errors under the adapter's own domain. */
public final class AdErrorFactory {
    public static final String DOMAIN = "com.google.ads.mediation.mintegral";

    private AdErrorFactory() {
    }

    public static AdError create(int code, String message) {
        return new AdError(code, message, DOMAIN);
    }
}
