// Stand-in for an obfuscated Tink class (Tink is not served here): called members only.
package ym;

/** Parses a serialized key; a is the object identifier it reads. */
public class l_2 {
    public final hn.a_2 a;

    public l_2(hn.a_2 objectIdentifier) {
        this.a = objectIdentifier;
    }
}
