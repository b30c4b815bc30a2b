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

    /** Container MIME type, when built from a format builder. */
    public String m;
    /** Subsample timestamp offset in microseconds (Long.MAX_VALUE when none). */
    public long t = Long.MAX_VALUE;

    /** A format from a builder's container and sample MIME types and subsample offset. */
    public b_2(app.media.FormatBuilder builder) {
        this(null, builder.sampleMimeType, null, 0, -1, java.util.Collections.<byte[]>emptyList());
        this.m = builder.containerMimeType;
        this.t = builder.subsampleOffset;
    }

    /** A builder holding this format's values. */
    public app.media.FormatBuilder a() {
        app.media.FormatBuilder builder = new app.media.FormatBuilder();
        builder.containerMimeType = m;
        builder.sampleMimeType = o;
        builder.subsampleOffset = t;
        return builder;
    }

    public b_2(String a, String o, String d, int e, int L, List<byte[]> r) {
        this.a = a;
        this.o = o;
        this.d = d;
        this.e = e;
        this.L = L;
        this.r = r;
    }
}
