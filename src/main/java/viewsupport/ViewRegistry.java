package viewsupport;

import java.util.WeakHashMap;

/** Views and the listener state kept for them. */
public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewRegistry() {
    }
}
