// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl;

import android.webkit.WebView;

/** Runs script in an ad web view. */
public class s8_2 {
    /** The stand-in loads no ad page, so no script runs. */
    public static void b(WebView webView, String script, x4_2 result) {
    }
}
