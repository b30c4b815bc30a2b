// Stand-in for an internal helper of the Vungle SDK (not served here): called members only.
package com.vungle.ads.internal.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class p_2 {
    private p_2() {
    }

    /** Hands the observed value to the UI updater. */
    public static void a(String value, Function1<Object, Unit> uiUpdater) {
        if (uiUpdater != null) {
            uiUpdater.invoke(value);
        }
    }
}
