// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-session impression counters kept in preferences.
 */
public class SessionImpressionPrefs {
    public final SharedPreferences prefs;

    public SessionImpressionPrefs(Context context) {
        this.prefs = context.getSharedPreferences("hybid_session_impressions", Context.MODE_PRIVATE);
    }

    public void nukePrefs() {
        prefs.edit().clear().apply();
    }
}
