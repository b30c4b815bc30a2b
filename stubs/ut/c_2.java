// Stand-in for an obfuscated Tink class (Tink is not served here): called members only.
package ut;

/** Secret key bytes; c holds them as hn.a_2. */
public final class c_2 {
    public final Object c;

    public c_2(hn.a_2 bytes) {
        this.c = bytes;
    }
}
