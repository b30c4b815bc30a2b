// Stand-in for an obfuscated Glide engine class (not served under this name): called members only.
package ub;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference to an active resource: a its key, b whether it may be cached, c the resource kept for the cache (null when it may not). */
public class a_2 extends WeakReference<t_2> {
    public final com.bumptech.glide.load.Key a;
    public final boolean b;
    public Object c;

    public a_2(com.bumptech.glide.load.Key key, t_2 referent, ReferenceQueue<? super t_2> queue) {
        super(referent, queue);
        this.a = key;
        this.b = referent != null && referent.isMemoryCacheable;
        this.c = this.b ? referent.resource : null;
    }
}
