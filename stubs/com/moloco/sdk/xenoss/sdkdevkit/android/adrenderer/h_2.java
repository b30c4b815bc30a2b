// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2;

/** Banner ad load listener: loaded, failed with an internal error, or timed out. */
public interface h_2 {
    void a();

    void m(c_2 internalError);

    void v(a_2 timeoutError);
}
