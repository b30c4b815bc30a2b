// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.measurement.internal;

/** Marks the activity lifecycle callbacks measurement registers. */
public interface zzkw {
}
