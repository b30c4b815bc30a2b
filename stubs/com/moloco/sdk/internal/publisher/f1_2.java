// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2;

/** Fullscreen ad: its show options (b), its reward listener (c), and its show callbacks. */
public class f1_2 {
    public final Options b = new Options();
    public RewardListener c;
    public boolean shown;
    public c_2 lastError;

    /** The ad was shown. */
    public void b() {
        shown = true;
    }

    /** Showing failed. */
    public void m(c_2 error) {
        lastError = error;
    }

    public static final class Options {
        /** Called when the skip button appears; null when the ad has none. */
        public androidx.lifecycle.y0_2 u;
    }

    public interface RewardListener {
        void a();
    }
}
