// Stand-in for the Google Mobile Ads next-gen SDK entry point (not served here): called members only.
package adssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

import ads_mobile_sdk.fb0;
import ads_mobile_sdk.gt0;
import ads_mobile_sdk.va_2;

public final class AdsSdk {
    private AdsSdk() {
    }

    /**
     * Sets up the SDK component the SDK's other calls read (no ad network adapters are here, so the
     * status lists none), then tells the listener on the main thread. Ads loaded through it get no fill.
     */
    public static void initialize(Context context, Object initSettings, OnAdapterInitializationCompleteListener listener) {
        if (gt0.a.component == null) {
            gt0.a.component = new fb0();
        }
        gt0.b = false;
        va_2 status = new va_2(Collections.emptyMap());
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
}
