// Stand-in for an obfuscated AndroidX class (not served here): called members only.
package androidx.lifecycle;

/** Lifecycle registry of a provider; e is the last event handled. */
public class z_2 {
    public final a0_2 a;
    public o e;

    public z_2(a0_2 provider) {
        this.a = provider;
    }
}
