// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;
import android.os.RemoteException;

import java.util.concurrent.ScheduledExecutorService;

/** The client of the measurement service; f is the bound service (null: not bound). */
public class zznl {
    public Service f;
    public Object c;
    public ScheduledExecutorService i;

    /** Records that the service was used. */
    public void u0() {
    }

    /** Reconnects to the service. */
    public void w0() {
    }

    /** Handles a service disconnect. */
    public void s0(ComponentName name) {
        f = null;
    }

    /** The measurement service. */
    public interface Service {
        void m(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;
    }
}
