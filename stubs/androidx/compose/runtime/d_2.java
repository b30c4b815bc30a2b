// Stand-in for a Jetpack Compose runtime class (androidx.compose.runtime, not on the class path here): called members only.
package androidx.compose.runtime;

/**
 * Observable mutable state holder; g makes one with an initial value.
 */
public final class d_2 implements state.ObservedValue {
    public volatile Object value;

    public d_2(Object value) {
        this.value = value;
    }

    public static d_2 g(Object initial) {
        return new d_2(initial);
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
