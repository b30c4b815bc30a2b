// Stand-in for an obfuscated SDK class (not served here): called members only.
package com.mbridge.msdk.config.component.common.util;

/** An SDK feature switched on by the app's feature callbacks; its event hook takes an event name and label. */
public final class d_2 {
    public static volatile boolean enabled;

    private d_2() {
    }

    /** Switches the feature on. */
    public static void d() {
        enabled = true;
    }

    /** Takes an event; the stand-in has no SDK to send it to. */
    public static void c(String eventName, String label) {
    }
}
