// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl;

/** A result that arrives later; listeners hear of it on an executor. */
public class x4_2 {
    /** Hears the result. */
    public interface b_2 {
    }

    /** The stand-in never completes a result, so no listener is called. */
    public static void e(x4_2 self, java.util.concurrent.Executor executor, b_2 listener) {
    }
}
