package app.bundle;

import android.os.Bundle;

/**
 * Builds bundles from key/value pairs.
 */
public final class BundleUtils {
    private BundleUtils() {
    }

    public static Bundle of(String key, String value) {
        Bundle bundle = new Bundle(1);
        bundle.putString(key, value);
        return bundle;
    }
}
