// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.services.bidtoken;

/** Bid token config the server sent: a, whether the token is refreshed. */
public final class g_2 {
    public final boolean a;

    public g_2(boolean a) {
        this.a = a;
    }
}
