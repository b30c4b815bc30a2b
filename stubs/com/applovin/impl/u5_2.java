// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl;

/** The SDK task queue. */
public class u5_2 {
    /** The stand-in queues no tasks. */
    public static void e(u5_2 self, i5_2 task, h5_2.a_2 entry) {
    }
}
