// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

/** Linear playlist item: its ad's player holds the progress flow. */
public final class x_2 extends b0_2 {
    public final Ad a;

    public x_2(Ad a) {
        this.a = a;
    }

    public static final class Ad {
        public final Player i;

        public Ad(Player i) {
            this.i = i;
        }
    }

    public static final class Player {
        public final Object e;

        public Player(Object e) {
            this.e = e;
        }
    }
}
