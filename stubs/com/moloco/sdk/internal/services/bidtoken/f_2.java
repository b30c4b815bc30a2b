// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.services.bidtoken;

/** Bid token config when the server sent none. */
public final class f_2 {
    public static final f_2 a = new f_2();

    private f_2() {}
}
