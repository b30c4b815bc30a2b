// Stand-in for an obfuscated AndroidX class (not served here): called members only.
package androidx.lifecycle;

/** Lifecycle state. */
public enum p_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

    /** Whether this state is at least the given one. */
    public boolean a(p_2 state) {
        return compareTo(state) >= 0;
    }
}
