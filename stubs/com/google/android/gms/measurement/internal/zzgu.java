// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.measurement.internal;

import android.util.Log;

/** The measurement log: h error, k warning, o info, p debug. */
public final class zzgu {
    public final zzgs h = new zzgs(Log.ERROR);
    public final zzgs k = new zzgs(Log.WARN);
    public final zzgs o = new zzgs(Log.INFO);
    public final zzgs p = new zzgs(Log.DEBUG);

    /** The log tag. */
    public String r0() {
        return "FA";
    }
}
