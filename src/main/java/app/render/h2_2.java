package app.render;

/**
 * Holds a callback and hands it out on demand (a).
 */
public final class h2_2 {
    public final Object a;

    public h2_2(Object a) {
        this.a = a;
    }
}
