// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.internal;

import android.app.Activity;
import android.webkit.WebViewClient;

// Web view client of a redirect page.
public class j0_2 extends WebViewClient {
    public final Activity activity;

    public j0_2(Activity activity) {
        this.activity = activity;
    }
}
