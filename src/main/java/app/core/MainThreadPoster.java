/*
 * Runnable that, when ne3.i holds a Handler, posts ne3.j at once and ne3.k 200 ms later.
 */
package app.core;

import ads_mobile_sdk.ne3;

import android.os.Handler;

public final class MainThreadPoster implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        Handler handler = ne3.i;
        // When ne3.i is null, run does nothing.
        if (handler != null) {
            handler.post(ne3.j);
            ne3.i.postDelayed(ne3.k, 200);
        }
    }
}
