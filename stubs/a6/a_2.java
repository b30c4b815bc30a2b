// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package a6;

/** A callback bound to its owner; kind says which. */
public class a_2 {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
