// Stand-in for an obfuscated Tink class (Tink is not served here): called members only.
package tm;

/** AES-GCM parameters. */
public final class q_2 {
    public final int a;
    public final int b;
    public final int c;
    public final j_2 d;

    public q_2(int keySize, int ivSize, int tagSize, j_2 variant) {
        this.a = keySize;
        this.b = ivSize;
        this.c = tagSize;
        this.d = variant;
    }
}
