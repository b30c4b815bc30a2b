// Stand-in for an obfuscated dependency-injection class of a bundled SDK (not served here): called members only.
package rp;

import kotlin.coroutines.CoroutineContext;

/** A session initiator built from the app, the settings, the background context and the lifecycle binder. */
public class n_2 {
    public final Object a;
    public final up.k_2 b;
    public final CoroutineContext c;
    public final s0_2 d;

    public n_2(Object app, up.k_2 settings, CoroutineContext backgroundContext, s0_2 binder) {
        this.a = app;
        this.b = settings;
        this.c = backgroundContext;
        this.d = binder;
    }
}
