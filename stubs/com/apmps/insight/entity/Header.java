// Stand-in for the APM Insight crash SDK (com.apmps.insight, not served here): called members only.
package com.apmps.insight.entity;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * Device and app header attached to a crash report.
 */
public class Header {
    public final Context context;
    public final Map<String, Object> values = new HashMap<>();

    public Header(Context context) {
        this.context = context;
    }

    /** Copies a stored header's values into this one. */
    public void e(Header stored) {
        values.putAll(stored.values);
    }

    public void k() {
        values.put("os_version", Build.VERSION.RELEASE);
    }

    public void l() {
        values.put("device_model", Build.MODEL);
    }

    /** Fills the common fields of the header. */
    public static void g(Header header) {
        header.k();
        header.l();
        header.values.put("is_64_devices", f());
    }

    /** Whether the device supports a 64-bit ABI. */
    public static boolean f() {
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }

    /** Whether the device's primary ABI is x86. */
    public static boolean h() {
        return Build.SUPPORTED_ABIS.length > 0 && Build.SUPPORTED_ABIS[0].startsWith("x86");
    }
}
