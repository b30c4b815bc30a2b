// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.k_2;

/** The ad's privacy (AdChoices) button: b opens the privacy link it is given. */
public final class h_2 {
    public final k_2 b;

    public h_2(k_2 b) {
        this.b = b;
    }
}
