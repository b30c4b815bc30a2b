// Stand-in for the Vungle (Liftoff) ads SDK (not served here): called members only.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.model.b_2;

// Ad loader step for a received bid payload. No ad is loaded here.
public class c_2 {
    public static void a(g_2 loader, b_2 payload) {
    }
}
