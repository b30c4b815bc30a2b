// Stand-in for the Unity Ads SDK (not served here): called members only.
package com.unity3d.ads.core.data.datasource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the app set id info the Play services task returned to the waiting callback. */
public final class AndroidAppSetIdDataSource {
    private AndroidAppSetIdDataSource() {
    }

    public static void a(Object appSetIdInfo, Function1<Object, Unit> callback) {
        callback.invoke(appSetIdInfo);
    }
}
