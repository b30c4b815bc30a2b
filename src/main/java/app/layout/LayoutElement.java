package app.layout;

/** A node of the layout tree: its owner scope, and hit testing of pointer positions. */
public abstract class LayoutElement {
    public final Scope scope;

    protected LayoutElement(Scope scope) {
        this.scope = scope;
    }

    /**
     * Adds the nodes under position (packed x/y offset) to results. pointerType is the pointer's
     * tool type; isTouchEvent widens the touch bounds of small targets.
     */
    public abstract void hitTest(long position, HitResults results, int pointerType, boolean isTouchEvent);

    /** The tree this element belongs to. */
    public static final class Scope {
        public final Object root;

        public Scope(Object root) {
            this.root = root;
        }
    }
}
