package xh;

/** Builds a track format: k is the sample MIME type, o the subsample offset (us). */
public class a0_2 {
    public String k;
    public long o = Long.MAX_VALUE;
}
