// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.media;

public class Uk {
    public static void a(l1_2 loader, Uk target, com.inmobi.ads.InMobiAdRequestStatus status) {
    }
}
