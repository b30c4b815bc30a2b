// Stand-in for Jetpack Compose foundation (androidx.compose.foundation, not on the class path here): called members only.
package androidx.compose.foundation.layout;

/** Size modifiers: b fills all the space; f gives a modifier a fixed width and height (dp). */
public final class c_2 {
    public static final FillElement b = new FillElement(1.0f);

    private c_2() {
    }

    /** A modifier of a fixed size, chained after the given one. */
    public static SizeElement f(Object modifier, float width, float height) {
        return new SizeElement(modifier, width, height);
    }

    /** A fixed size (dp) after the modifier it is chained to. */
    public static final class SizeElement {
        public final Object previous;
        public final float width;
        public final float height;

        public SizeElement(Object previous, float width, float height) {
            this.previous = previous;
            this.width = width;
            this.height = height;
        }
    }
}
