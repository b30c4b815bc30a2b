// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl.sdk;

/** Posted work with an int value. */
public class j_2 {
    /** Receives the value. */
    public interface a_2 {
    }

    /** The stand-in loads no ad, so there is nothing to update. */
    public static void b(a_2 receiver, int value) {
    }
}
