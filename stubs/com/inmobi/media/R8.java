// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.media;

public final class R8 {
    public static void a(U5 target) {
    }
}
