// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.webkit.WebView;

public class PNWebView extends WebView {
    public PNWebView(Context context) {
        super(context);
    }
}
