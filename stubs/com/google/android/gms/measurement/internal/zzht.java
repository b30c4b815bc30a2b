// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.measurement.internal;

import java.util.HashMap;
import java.util.Map;

/** Per-app measurement config: f maps an app id to its settings. */
public class zzht {
    public final Map<String, Map<String, String>> f = new HashMap<>();
}
