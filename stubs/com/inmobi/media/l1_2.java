// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class l1_2 {
    public static void a(l1_2 target, Function0<Object> onSuccess, Function1<Object, Object> onFailure) {
    }

    public static void a(l1_2 target, pi_2 unit, String value) {
    }
}
