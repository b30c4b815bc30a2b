// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.services.bidtoken;

/** A bid token from the server: token a, public key b, and its config c. */
public final class m_2 {
    public final String a;
    public final String b;
    public final Object c;

    public m_2(String bidToken, String publicKey, Object config) {
        this.a = bidToken;
        this.b = publicKey;
        this.c = config;
    }
}
