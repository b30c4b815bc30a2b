// Stand-in for the Vungle (Liftoff) ads SDK (not served here): called members only.
package com.vungle.ads.internal;

// An SDK background step.
public class w2_2 {
    public static void a(w2_2 target) {
    }
}
