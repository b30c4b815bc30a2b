// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.ilrd;

import android.content.Context;

public final class IlrdService implements androidx.lifecycle.LifecycleObserver {
    public final Context context;
    public Object config;
    public kotlinx.coroutines.CoroutineScope scope;

    public IlrdService(Context context) {
        this.context = context;
    }
}
