// Stand-in for the Google Mobile Ads SDK internals (not served here): called members only.
package ads_mobile_sdk;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import qk.AdErrorInfo;
import qk.AdLoadCallback;

/**
 * One rewarded ad load, run as a block in the SDK's scope: the request performer, the app's load
 * callback and an optional listener. No ad network is reached here, so the load ends in no fill
 * (code 3), told on the main thread.
 */
public final class is2 implements Function2<Object, Object, Object> {
    public final Object performer;
    public final Object loadCallback;
    public final Object listener;

    public is2(Object performer, Object loadCallback, Object listener) {
        this.performer = performer;
        this.loadCallback = loadCallback;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (loadCallback instanceof AdLoadCallback) {
            AdLoadCallback callback = (AdLoadCallback) loadCallback;
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onAdFailedToLoad(new AdErrorInfo(3, "No fill.", "com.google.android.gms.ads")));
        }
        return Unit.INSTANCE;
    }
}
