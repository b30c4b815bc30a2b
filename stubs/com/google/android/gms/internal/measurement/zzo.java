// Stand-in for an internal class of Google Analytics for Firebase (measurement flags; not served here): called members only.
package com.google.android.gms.internal.measurement;

/** Looks up a setting by name. */
public interface zzo {
    String zza(String name);
}
