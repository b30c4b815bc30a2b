// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Intent;

/** What measurement keeps of an activity: its id (zza), class name (zzb) and intent (zzc). */
public final class zzdf {
    public final int zza;
    public final String zzb;
    public final Intent zzc;

    public zzdf(int id, String className, Intent intent) {
        this.zza = id;
        this.zzb = className;
        this.zzc = intent;
    }

    public static zzdf zza(Activity activity) {
        return new zzdf(System.identityHashCode(activity), activity.getClass().getCanonicalName(), activity.getIntent());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof zzdf && ((zzdf) other).zza == zza;
    }

    @Override
    public int hashCode() {
        return zza;
    }
}
