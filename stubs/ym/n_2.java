// Stand-in for an obfuscated Tink class (Tink is not served here): called members only.
package ym;

/** Serializes keys; a is the key class it takes. */
public class n_2 {
    public final Class<?> a;

    public n_2(Class<?> keyClass) {
        this.a = keyClass;
    }
}
