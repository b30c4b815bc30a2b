// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.bidtoken;

/** What a bid token says about itself: a is its expiry, in seconds since the epoch. */
public final class a_2 {
    public final long a;

    public a_2(long a) {
        this.a = a;
    }
}
