// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import android.content.Context;

/** Resolves the device's advertising id for an init request with its context a. */
public final class s2_2 {
    public final Context a;

    public s2_2(Context context) {
        this.a = context;
    }
}
