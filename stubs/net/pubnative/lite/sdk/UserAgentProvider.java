// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebSettings;

/**
 * Reads the WebView user agent once and keeps it in the SDK preferences.
 */
public class UserAgentProvider {
    public String userAgent;

    public static void a(UserAgentProvider provider, Context context, SharedPreferences prefs) {
        try {
            provider.userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            provider.userAgent = System.getProperty("http.agent");
        }
        if (prefs != null) {
            prefs.edit().putString("hybid_user_agent", provider.userAgent).apply();
        }
    }
}
