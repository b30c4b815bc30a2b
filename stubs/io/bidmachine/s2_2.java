// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import android.content.Context;

/** Resolves the device's advertising id for an init request with its context a. */
public final class s2_2 {
    /** The first init retry delay and the cap it doubles up to, in ms (the stand-in's own). */
    public static final long j = 1000L;
    public static final long k = 60000L;

    public final Context a;

    public s2_2(Context context) {
        this.a = context;
    }
}
