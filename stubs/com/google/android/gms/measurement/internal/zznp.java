// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.measurement.internal;

import android.app.job.JobParameters;

/** Finishes measurement jobs. */
public interface zznp {
    void b(JobParameters parameters);
}
