package support;

import android.graphics.Outline;

/**
 * Makes empty outlines.
 */
public final class Outlines {
    private Outlines() {
    }

    public static Outline create() {
        return new Outline();
    }
}
