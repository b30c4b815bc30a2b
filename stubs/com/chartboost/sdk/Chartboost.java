// Stand-in for the Chartboost SDK (not served here): called members only.
package com.chartboost.sdk;

import android.content.Context;

/** The SDK entry. The stand-in holds the context it was started with; it loads no ads. */
public final class Chartboost {
    public static volatile Context context;

    private Chartboost() {
    }

    public static void a(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
