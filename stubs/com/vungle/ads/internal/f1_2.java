// Stand-in for the Vungle (Liftoff) ads SDK (not served here): called members only.
package com.vungle.ads.internal;

// A pre-draw callback of an ad view; the draw always goes ahead.
public class f1_2 {
    public static boolean a(f1_2 owner) {
        return true;
    }
}
