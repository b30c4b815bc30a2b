// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.media;

// An ad unit step.
public class Ca {
    public static void a(Ca target, Nf event, pi_2 unit) {
    }

    public static void a(Ca target, int value) {
    }

    public static void a(pi_2 unit, Ca target, String value) {
    }
}
