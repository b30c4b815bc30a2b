// Stand-in for the Vungle (Liftoff) ads SDK (not served here): called members only.
package com.vungle.ads.internal.load;

// An ad loader. No ad is loaded here.
public class g_2 {
    public static void h(g_2 loader) {
    }
}
