// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

// A timeout: after a milliseconds on the main thread, b is set and c runs, unless cancelled.
public final class d0_2 {
    public final long a = 30_000L;
    public boolean b;
    public final Object c;
    public final Object d = new Handler(Looper.getMainLooper());

    public d0_2(Runnable onTimeout) {
        this.c = onTimeout;
    }
}
