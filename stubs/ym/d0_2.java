// Stand-in for an obfuscated Tink class (Tink is not served here): called members only.
package ym;

/** Parses serialized parameters; a is the object identifier it reads. */
public class d0_2 {
    public final hn.a_2 a;

    public d0_2(hn.a_2 objectIdentifier) {
        this.a = objectIdentifier;
    }
}
