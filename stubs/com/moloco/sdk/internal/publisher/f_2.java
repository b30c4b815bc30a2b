// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.publisher;

/** Rewarded ad show callback of one ad unit (c: the ad unit id). */
public final class f_2 {
    public final String c;

    public f_2(String adUnitId) {
        this.c = adUnitId;
    }
}
