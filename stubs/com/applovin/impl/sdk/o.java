// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl.sdk;

/** SDK timers. */
public class o {
    /** The stand-in schedules nothing. */
    public static void a(o self, Long delay, Object payload) {
    }
}
