// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2;

/** VAST ad show listener: shown (a()), skipped or completed (a(bool)), clicked (b()), failed (m). */
public interface e1_2 {
    void a();

    void a(boolean completed);

    void b();

    void m(c_2 error);
}
