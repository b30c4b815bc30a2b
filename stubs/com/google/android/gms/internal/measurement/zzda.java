// Stand-in for an internal class of Google Analytics for Firebase (measurement flags; not served here): called members only.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/** An event interceptor of the measurement service. */
public interface zzda {
    void zze(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
