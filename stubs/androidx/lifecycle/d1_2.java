// Stand-in for an obfuscated AndroidX class (not served here): called members only.
package androidx.lifecycle;

/** Dispatches one lifecycle event to a registry once. */
public class d1_2 implements Runnable {
    private final z_2 a;
    private final o b;
    private boolean c;

    public d1_2(z_2 registry, o event) {
        this.a = registry;
        this.b = event;
    }

    @Override
    public void run() {
        if (!c) {
            a.e = b;
            c = true;
        }
    }
}
