// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

/** Hears how showing an ad went: b when it was shown, m when showing failed. */
public interface j_2 {
    void b();

    void m(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2 error);
}
