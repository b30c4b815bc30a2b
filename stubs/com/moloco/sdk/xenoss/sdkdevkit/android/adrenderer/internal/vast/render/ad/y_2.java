// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

/** Companion playlist item: its ad's countdown holds the progress flow. */
public final class y_2 extends b0_2 {
    public final Ad a;

    public y_2(Ad a) {
        this.a = a;
    }

    public static final class Ad {
        public final Countdown e;

        public Ad(Countdown e) {
            this.e = e;
        }
    }

    public static final class Countdown {
        public final Object e;

        public Countdown(Object e) {
            this.e = e;
        }
    }
}
