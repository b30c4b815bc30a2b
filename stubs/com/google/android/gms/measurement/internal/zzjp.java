// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

/** Intercepts measurement events before they are logged. */
public interface zzjp {
    void x(Bundle params, String origin, String name, long timestamp);
}
