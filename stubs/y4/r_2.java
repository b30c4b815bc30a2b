// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package y4;

import java.util.List;

/**
 * Builds a track format: a the id, m the container MIME type, n the sample MIME type, d the
 * language, e the selection flags, K the accessibility channel, q the initialization data.
 */
public class r_2 {
    public String a;
    public String m;
    public String n;
    public String d;
    public int e;
    public int K;
    public List<byte[]> q;

    public androidx.media3.common.b_2 build() {
        return new androidx.media3.common.b_2(a, n, d, e, K, q);
    }
}
