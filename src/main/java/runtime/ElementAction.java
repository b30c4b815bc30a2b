package runtime;

/** Tells one element of the screen about a screen event (kind 0-3: views, layers, components, root). */
public final class ElementAction implements Runnable {
    public interface Receiver {
        void onScreenEvent(int kind);
    }

    public final Object element;
    public final int kind;

    public ElementAction(Object element, int kind) {
        this.element = element;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (element instanceof Receiver) {
            ((Receiver) element).onScreenEvent(kind);
        }
    }
}
