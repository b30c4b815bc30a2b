// Stand-in for the Google Mobile Ads next-gen SDK (not served here): called members only.
package ok;

import android.app.Activity;

import qk.AdRequest;

/** An app-open ad. No real ad is served here, so none is ever loaded. */
public class a_2 {
    private b_2 adEventCallback;

    /** Loads no ad: no ad network is reachable here, so nothing comes back to the load callback. */
    public static void a(AdRequest request, Object loadCallback) {
    }

    public void setAdEventCallback(b_2 callback) {
        this.adEventCallback = callback;
    }

    /** Nothing was loaded, so showing reports a failure. */
    public void show(Activity activity) {
        if (adEventCallback != null) {
            adEventCallback.f(new qk.t_2(0, "The ad is not ready.", "com.google.android.gms.ads"));
        }
    }
}
