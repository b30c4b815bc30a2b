// Stand-in for an obfuscated AndroidX class (not served here): called members only.
package androidx.lifecycle;

/** A lifecycle: add an observer (a), read the current state (b), remove an observer (c). */
public abstract class q_2 {
    public abstract void a(Object observer);

    public abstract p_2 b();

    public abstract void c(Object observer);
}
