// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.n_2;

/** Switch table over creative types: 1 VAST, 2 MRAID, 3 static, 4-6 templates, 7 unknown. */
public final class z_2 {
    public static final int[] $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$n_2 =
            new int[n_2.values().length];

    static {
        for (n_2 type : n_2.values()) {
            $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$n_2[type.ordinal()] = type.ordinal() + 1;
        }
    }

    private z_2() {}
}
