// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

// Native ad listener steps.
public class Pc {
    public static void a(Pc target, AdMetaInfo info, InMobiNative ad) {
    }

    public static void a(Pc target, InMobiAdRequestStatus status, InMobiNative ad) {
    }

    public static void a(Pc target, xk_2 event, InMobiNative ad) {
    }
}
