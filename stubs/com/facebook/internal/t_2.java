// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.internal;

/** A deferred task; kind selects what it does with its target. */
public final class t_2 implements Runnable {
    private final Object target;
    private final int kind;

    public t_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // 17: the follow-up after a fullscreen template ad closed; the stand-in ad keeps no state
        // to release, so there is nothing left to do.
    }
}
