// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.media;

import kotlin.jvm.functions.Function1;

public final class oh_2 {
    public static void a(Function1 callback, nh_2 value) {
    }
}
