// Stand-in for the Google Mobile Ads next-gen SDK entry point (not served here): called members only.
package adssdk;

import android.content.Context;

public final class AdsSdk {
    private AdsSdk() {
    }

    // The SDK is not present, so it never comes up and the listener is not told of a completed
    // initialization.
    public static void initialize(Context context, Object initSettings, Object listener) {
    }
}
