// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

import java.util.Objects;

/** What the ad knows of the screen: the device info, the available screen and the safe area. */
public final class d_2 {
    public final Object a;
    public final g_2 b;
    public final h_2 c;

    public d_2(Object a, g_2 b, h_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof d_2)) {
            return false;
        }
        d_2 that = (d_2) other;
        return Objects.equals(a, that.a) && Objects.equals(b, that.b) && Objects.equals(c, that.c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
