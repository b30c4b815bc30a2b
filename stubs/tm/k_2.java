// Stand-in for an obfuscated Tink class (Tink is not served here): called members only.
package tm;

/** AES-CTR-HMAC AEAD parameters: a the AES key size, b_4 the HMAC key size, e the variant; a() says whether keys need an ID. */
public final class k_2 {
    public final int a;
    public final int b_4;
    public final j_2 e;

    public k_2(int aesKeySize, int hmacKeySize, j_2 variant) {
        this.a = aesKeySize;
        this.b_4 = hmacKeySize;
        this.e = variant;
    }

    public boolean a() {
        return e != j_2.j;
    }
}
