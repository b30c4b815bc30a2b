// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl;

import androidx.browser.customtabs.w_2;
import java.util.List;

/** Custom-tab warm-up. */
public class g1_2 {
    /** The stand-in opens no custom tab. */
    public static void b(g1_2 self, h1_2 session, w_2 callback) {
    }

    /** The stand-in opens no custom tab. */
    public static void a(g1_2 self, List<?> urls, w_2 callback) {
    }
}
