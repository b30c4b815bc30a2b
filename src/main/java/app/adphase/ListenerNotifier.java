package app.adphase;

import app.adelements.BaseElement;

/**
 * Tells one element that its ad collapsed. The code says which collection the element came from
 * (10 listeners, 11 extra listeners, 12 observers, 13 the layer state).
 */
public final class ListenerNotifier implements Runnable {
    public final BaseElement element;
    public final int code;

    public ListenerNotifier(BaseElement element, int code) {
        this.element = element;
        this.code = code;
    }

    @Override
    public void run() {
        element.onCollapsed();
    }
}
