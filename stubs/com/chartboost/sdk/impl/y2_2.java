// Stand-in for the Chartboost SDK (not served here): called members only.
package com.chartboost.sdk.impl;

import app.push.AdResultHolder;

/** Hands a finished request's result to the holder waiting for it. */
public final class y2_2 {
    private y2_2() {}

    public static void a(AdResultHolder holder, Object result) {
        holder.result = result;
    }
}
