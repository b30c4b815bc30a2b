// Stand-in for an obfuscated Tink class (Tink is not served here): called members only.
package zm;

/** HMAC parameters: key size, tag size, variant and hash. */
public final class l_2 {
    public final int a;
    public final int b;
    public final k_2 c;
    public final j_2 d;

    public l_2(Integer keySize, Integer tagSize, k_2 variant, j_2 hashType) {
        this.a = keySize;
        this.b = tagSize;
        this.c = variant;
        this.d = hashType;
    }
}
