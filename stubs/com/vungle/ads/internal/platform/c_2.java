// Stand-in for the Vungle SDK (not served here): called members only.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

/** The platform info the SDK sends; it keeps the app set id once Play services give it. */
public final class c_2 {
    public volatile String appSetId;

    public static void a(c_2 platform, AppSetIdInfo info) {
        platform.appSetId = info.getId();
    }
}
