// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl.adview;

/** An ad web view controller. */
public class a_2 {
    /** The stand-in has no ad page to run the call in. */
    public static void n(a_2 self, String first, String second) {
    }

    /** The stand-in has no ad page to pass the value to. */
    public static void q(a_2 self, int value) {
    }
}
