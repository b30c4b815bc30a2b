// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl;

import java.util.List;

/** Hands a batch of entries on. */
public class i2_2 {
    /** The stand-in keeps no entries. */
    public static void b(i2_2 self, h2_2 entry, List<?> entries) {
    }
}
