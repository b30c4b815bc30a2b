// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl;

import androidx.browser.customtabs.CustomTabsSession;
import java.util.List;

/** Custom-tab warm-up. */
public class g1_2 {
    /** The stand-in opens no custom tab. */
    public static void b(g1_2 self, h1_2 settings, CustomTabsSession session) {
    }

    /** The stand-in opens no custom tab. */
    public static void a(g1_2 self, List<?> urls, CustomTabsSession session) {
    }
}
