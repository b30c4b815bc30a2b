package yf;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

// Remembers which screen each recorded view belongs to.
public final class ViewRecorder {
    private static final Map<View, String> screens = new WeakHashMap<>();

    private ViewRecorder() {
    }

    public static synchronized void attach(View view, View root, String screenName) {
        screens.put(view, screenName);
    }

    public static synchronized String screenOf(View view) {
        return screens.get(view);
    }
}
