package app.bundles;

import android.os.Bundle;

// Bundle helpers.
public final class BundleUtils {
    private BundleUtils() {
    }

    // A bundle holding one string value.
    public static Bundle create(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
