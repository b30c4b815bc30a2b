// Stand-in for the Google Mobile Ads SDK initializer (not served here): called members only.
package app.admobinit;

import android.content.Context;

import app.admobrequest.AdmobInitRequest;

public final class AdmobInitializer {
    private AdmobInitializer() {
    }

    // The SDK is not present, so it never comes up and the listener is not told of a completed
    // initialization.
    public static void initialize(Context context, AdmobInitRequest request, rk.e_2 listener) {
    }
}
