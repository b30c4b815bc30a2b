/*
 * Holds a mutable width and height that default to 1 by 1; toString prints them as "2.0x3.0".
 */
package app.animation2;

public final class Size2D {

    public float width;
    public float height;

    public Size2D(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public Size2D() {
        this(1f, 1f);
    }

    @Override
    public final String toString() {
        return width + "x" + height;
    }
}
