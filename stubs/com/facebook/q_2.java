// Stand-in for the Facebook SDK's service exception (not served here): called members only.
package com.facebook;

/** An error the Graph service answered with; c holds it. */
public class q_2 extends k_2 {
    public final FacebookRequestError c;

    public q_2(FacebookRequestError error, String message) {
        super(message);
        this.c = error;
    }
}
