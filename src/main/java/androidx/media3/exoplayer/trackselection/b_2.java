package androidx.media3.exoplayer.trackselection;

/**
 * A small value holder the app's code passes around: a is its main value (a layout or icon id, an
 * episode, a level), b a second one.
 */
public class b_2 {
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
