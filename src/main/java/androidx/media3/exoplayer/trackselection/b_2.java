package androidx.media3.exoplayer.trackselection;

/**
 * A small int holder: a layout or drawable id, a width, an episode number or a level, as each
 * caller uses it.
 */
public final class b_2 {
    public int a;
    public int b;

    public b_2(int a) {
        this.a = a;
    }

    public b_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
