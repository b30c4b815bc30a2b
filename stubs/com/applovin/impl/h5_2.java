// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl;

/** A queue of SDK tasks. */
public class h5_2 {
    /** A task entry of the queue. */
    public static class a_2 {
    }
}
