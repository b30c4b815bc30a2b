package xh;

/** A track format: k the sample MIME type, q the subsample offset (us). */
public class b0_2 {
    public final String k;
    public final long q;

    public b0_2(a0_2 builder) {
        this.k = builder.k;
        this.q = builder.o;
    }

    /** A builder holding this format's values. */
    public a0_2 a() {
        a0_2 builder = new a0_2();
        builder.k = k;
        builder.o = q;
        return builder;
    }
}
