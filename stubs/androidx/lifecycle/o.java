// Stand-in for an obfuscated AndroidX class (not served here): called members only.
package androidx.lifecycle;

/** Lifecycle event. */
public enum o {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
}
