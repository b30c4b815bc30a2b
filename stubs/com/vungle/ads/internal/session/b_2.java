// Stand-in for the Vungle (Liftoff) ads SDK (not served here): called members only.
package com.vungle.ads.internal.session;

// A session event tracker.
public class b_2 {
    public static void a(b_2 tracker, String description) {
    }

    public static void b(b_2 tracker) {
    }
}
