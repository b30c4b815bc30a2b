// Stand-in for an obfuscated Tink class (Tink is not served here): called members only.
package tm;

/** An AES-CTR-HMAC AEAD key. */
public final class g_2 {
    public final k_2 a;
    public final ut.c_2 b;
    public final ut.c_2 c;
    public final hn.a_2 d;
    public final Integer e;

    public g_2(k_2 parameters, ut.c_2 aesKey, ut.c_2 hmacKey, hn.a_2 outputPrefix, Integer idRequirement) {
        this.a = parameters;
        this.b = aesKey;
        this.c = hmacKey;
        this.d = outputPrefix;
        this.e = idRequirement;
    }
}
