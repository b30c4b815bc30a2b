// Stand-in for the Chartboost SDK (not served here): called members only.
package com.chartboost.sdk.impl;

/**
 * An SDK-internal step posted through the app's task runner. The stand-in SDK keeps no state for
 * it to act on, so the step has nothing to do.
 */
public final class rl_2 {
    public static void l(rl_2 target) {
    }
}
