// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package androidx.media3.common;

import java.util.List;

/**
 * A track format: a its id, o its sample MIME type, d its language, e its selection flags, L its
 * accessibility channel, r its initialization data; j its bitrate, k its codecs, G its channel count
 * and H its sample rate (-1 when unknown).
 */
public class b_2 {
    public final String a;
    public final String o;
    public final String d;
    public final int e;
    public final int L;
    public final List<byte[]> r;
    public int j = -1;
    public String k;
    public int G = -1;
    public int H = -1;

    public b_2(String a, String o, String d, int e, int L, List<byte[]> r) {
        this.a = a;
        this.o = o;
        this.d = d;
        this.e = e;
        this.L = L;
        this.r = r;
    }
}
