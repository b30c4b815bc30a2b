// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook;

/** A callback queued on a request batch. */
public class c_2 {
    public final Runnable a;

    public c_2(Runnable a) {
        this.a = a;
    }
}
