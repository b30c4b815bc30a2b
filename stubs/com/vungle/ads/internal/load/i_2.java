// Stand-in for the Vungle (Liftoff) ads SDK (not served here): called members only.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.model.i3_2;
import com.vungle.ads.internal.network.o;

// Ad loader step. No ad is loaded here.
public class i_2 {
    public static void a(Object loader, i3_2 advertisement, o response) {
    }

    public static void a(j_2 loader, Throwable error) {
    }
}
