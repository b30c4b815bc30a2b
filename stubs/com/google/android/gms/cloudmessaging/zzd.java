// Stand-in for an obfuscated class of Google Play services cloud messaging (not served here): called members only.
package com.google.android.gms.cloudmessaging;

import android.os.IBinder;

/** A messenger-compat connection over a binder. */
public final class zzd {
    public final IBinder binder;

    public zzd(IBinder binder) {
        this.binder = binder;
    }
}
