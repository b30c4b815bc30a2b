// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

/** DEC (end card) playlist item: its controller holds the progress flow. */
public final class z_2 extends b0_2 {
    public final Ad a;

    public z_2(Ad a) {
        this.a = a;
    }

    public static final class Ad {
        public final Controller D;

        public Ad(Controller D) {
            this.D = D;
        }
    }

    public static final class Controller {
        public final Object h;

        public Controller(Object h) {
            this.h = h;
        }
    }
}
