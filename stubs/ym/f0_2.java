// Stand-in for an obfuscated Tink class (Tink is not served here): called members only.
package ym;

/** Serializes parameters; a is the parameters class it takes. */
public class f0_2 {
    public final Class<?> a;

    public f0_2(Class<?> parametersClass) {
        this.a = parametersClass;
    }
}
