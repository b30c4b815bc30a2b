/*
 * A background task with two modes that turns the superclass's JSON state d into a string and
 * hands it to y22.a.a as "setNativeViewHierarchy", along with each matching session's WebView.
 * Mode 0 always serializes d. Other modes serialize only when u32.c returns false for d and the
 * owner's stored JSON, and then also store d on the owner. onPostExecute walks the o6_2 registry
 * if one exists. It delivers only to entries whose g is in the collection c and whose session d is
 * at most the task's e.
 */
package app.core;

import ads_mobile_sdk.j63;
import ads_mobile_sdk.u32;
import ads_mobile_sdk.y22;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class AdFetchTask extends ads_mobile_sdk.h_2 {
    public final int mode;

    public AdFetchTask(j63 owner, HashSet ids, JSONObject state, long timestamp, int modeArg) {
        super(owner, ids, state, timestamp);
        mode = modeArg;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Mode 0 sends d unconditionally; any other mode first compares it with the owner's last
        // stored state.
        switch (mode) {
            case 0:
                return d.toString();
            default:
                String result = null;
                // When u32.c returns true, result stays null. The default branch of onPostExecute
                // treats that as empty, so nothing is sent.
                if (!u32.c(d, ((j63) b).a)) {
                    j63 owner = (j63) b;
                    JSONObject latest = d;
                    owner.a = latest;
                    result = latest.toString();
                }
                return result;
        }
    }

    @Override
    public final void onPostExecute(String str) {
        switch (mode) {
            case 0: {
                ads_mobile_sdk.o6_2 registry = ads_mobile_sdk.o6_2.c;
                if (registry != null) {
                    for (Iterator it = Collections.unmodifiableCollection(registry.a).iterator(); it.hasNext();) {
                        ads_mobile_sdk.n6_2 entry = (ads_mobile_sdk.n6_2) it.next();
                        if (c.contains(entry.g)) {
                            ads_mobile_sdk.p6_2 session = entry.d;
                            // Mode 0 delivers to a session only once. It skips sessions already in
                            // state 3 and marks each one 3 before sending.
                            if (e >= session.d && session.c != 3) {
                                session.c = 3;
                                y22.a.a((WebView) session.b_4.get(), "setNativeViewHierarchy", str, session.a);
                            }
                        }
                    }
                }
                super.onPostExecute(str);
                return;
            }
            default:
                if (!TextUtils.isEmpty(str)) {
                    ads_mobile_sdk.o6_2 registry = ads_mobile_sdk.o6_2.c;
                    if (registry != null) {
                        for (Iterator it = Collections.unmodifiableCollection(registry.a).iterator(); it.hasNext();) {
                            ads_mobile_sdk.n6_2 entry = (ads_mobile_sdk.n6_2) it.next();
                            if (c.contains(entry.g)) {
                                ads_mobile_sdk.p6_2 session = entry.d;
                                // Unlike mode 0, this path sends again to every qualifying session
                                // whatever its current state, and sets that state to 2.
                                if (e >= session.d) {
                                    session.c = 2;
                                    y22.a.a((WebView) session.b_4.get(), "setNativeViewHierarchy", str, session.a);
                                }
                            }
                        }
                    }
                }
                super.onPostExecute(str);
                return;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // Bridges the untyped callback to the String overload; both modes of doInBackground return
        // a String or null.
        onPostExecute((String) result);
    }
}
