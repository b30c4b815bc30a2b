// Stand-in for an obfuscated ad SDK class (not served here): called members only.
package r9;

/** Tells a load callback that its ad failed to load. */
public final class j_2 implements Runnable {
    public final Object error;
    public final ub.m_2 callback;

    public j_2(Object error, ub.m_2 callback) {
        this.error = error;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.a(error);
    }
}
