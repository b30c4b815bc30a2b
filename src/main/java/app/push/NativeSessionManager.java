/*
 * Answers session queries through a delegate that arrives later from a deferred provider,
 * returning the shared no-op session or false until then. The constructor registers a kind-0
 * SwitchingCallback whose arrival handler sets delegate, and deferOpenSession queues a further
 * callback on the same registry.
 */
package app.push;

import android.util.Log;

import com.ss.mediakit.net.x_2;

import java.util.concurrent.atomic.AtomicReference;

import di.provider.DeferredProvider;

import model.SessionInfo;

public final class NativeSessionManager {
    public static final NoOpSession noOpSession = new NoOpSession();
    /**
     * Stays null until the deferred component arrives; while null, getSession and both enabled
     * checks fall back to the no-op defaults.
     */
    public final AtomicReference<NativeSessionManager> delegate = new AtomicReference<>(null);
    public final DeferredProvider registry;

    public NativeSessionManager(DeferredProvider deferredProvider) {
        this.registry = deferredProvider;
        deferredProvider.addCallback(new SwitchingCallback(this, 0));
    }

    public final NoOpSession getSession(String str) {
        NativeSessionManager nativeSessionManager = this.delegate.get();
        return nativeSessionManager == null ? noOpSession : nativeSessionManager.getSession(str);
    }

    public final boolean isNativeEnabled() {
        NativeSessionManager nativeSessionManager = this.delegate.get();
        return nativeSessionManager != null && nativeSessionManager.isNativeEnabled();
    }

    public final boolean isSessionEnabled(String str) {
        NativeSessionManager nativeSessionManager = this.delegate.get();
        return nativeSessionManager != null && nativeSessionManager.isSessionEnabled(str);
    }

    public final void deferOpenSession(String str, long j, SessionInfo sessionInfo) {
        String message = "Deferring native open session: " + str;
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // Nothing is opened here; the request is added as another callback on the registry the
        // constructor also uses.
        this.registry.addCallback(new x_2(str, j, sessionInfo));
    }
}
