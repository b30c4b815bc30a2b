// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.ads;

import kotlin.jvm.functions.Function0;

public class InMobiBanner {
    public static void a(InMobiBanner target, Function0<?> action) {
    }
}
