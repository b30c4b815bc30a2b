// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.contentinfo;

import android.app.Activity;

/**
 * Ad feedback screen of the SDK; a done callback closes it.
 */
public class AdFeedbackActivity extends Activity {
    public static void a(AdFeedbackActivity activity) {
        activity.finish();
    }
}
