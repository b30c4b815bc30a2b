// Stand-in for an internal class of the Mintegral SDK (com.mbridge, not served here): called members only.
package com.mbridge.msdk.config.dynamic.baseview.webview;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

/**
 * WebView of an SDK ad component; a click on its close view hides it.
 */
public class ComponentWebView extends WebView {
    public ComponentWebView(Context context) {
        super(context);
    }

    public static void a(ComponentWebView webView, View clicked) {
        webView.setVisibility(View.GONE);
    }
}
