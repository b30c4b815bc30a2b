// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.error;

/** The data of a reported error: the ad's mtid. */
public final class a_2 {
    public final String mtid;

    public a_2(String mtid) {
        this.mtid = mtid;
    }
}
