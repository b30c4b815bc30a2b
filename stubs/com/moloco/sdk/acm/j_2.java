// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.acm;

import java.util.Map;

/** The analytics (ACM) setup: b the endpoint url, d the app metadata headers sent with each request. */
public final class j_2 {
    public final String b;
    public final Map<String, String> d;

    public j_2(String b, Map<String, String> d) {
        this.b = b;
        this.d = d;
    }
}
