package util;

import android.os.Bundle;

/** Builds small bundles. */
public final class BundleUtils {
    private BundleUtils() {
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle createStringBundle(String key, String value) {
        return bundleOf(key, value);
    }
}
