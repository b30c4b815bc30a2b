// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.utils.browser;

import android.app.Activity;
import android.view.View;

/**
 * In-app browser of the SDK.
 */
public class BrowserActivity extends Activity {
    public interface WebViewCloseListener {
        void onWebViewCloseRequested();
    }

    /** Long clicks on the browser view are consumed. */
    public static boolean a(BrowserActivity activity, View view) {
        return true;
    }

    public static void b(BrowserActivity activity) {
        activity.finish();
    }
}
