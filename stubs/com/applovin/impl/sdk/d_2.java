// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl.sdk;

/** Ad expiry tracking. */
public class d_2 {
    /** An expiry event. */
    public static class a_2 {
    }

    /** Hears that a tracked ad expired. */
    public interface b_2 {
        void a(a_2 event);
    }

    /** The stand-in tracks no ads, so none expires. */
    public static void a(d_2 self, com.applovin.impl.sdk.ad.b_2 ad, b_2 listener) {
    }
}
