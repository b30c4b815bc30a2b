// Stand-in for an obfuscated class of the ironSource SDK (not served here): called members only.
package com.ironsource;

/** Makes loaders; b() gives none without the SDK. */
public class wa_2 {
    public static L2 b(wa_2 factory, boolean flag) {
        return null;
    }
}
