// Stand-in for the InMobi SDK (not served here): called members only.
package com.inmobi.media;

/** An ad unit's posted work with an int value. */
public class e2 {
    /** The stand-in loads no ad, so there is nothing to update. */
    public static void a(e2 unit, int value) {
    }
}
