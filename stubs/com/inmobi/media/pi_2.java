// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.media;

// An ad unit.
public class pi_2 {
    public static void a(pi_2 target) {
    }

    public static void d(pi_2 target, String value) {
    }
}
