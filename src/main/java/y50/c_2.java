package y50;

import app.ads.view.EventBus;

// The app's event bus under its short name: b() is the default bus, e(event) posts on it.
public final class c_2 {
    private static final c_2 DEFAULT = new c_2();

    private c_2() {
    }

    public static c_2 b() {
        return DEFAULT;
    }

    public void e(Object event) {
        EventBus.getDefault().post(event);
    }
}
