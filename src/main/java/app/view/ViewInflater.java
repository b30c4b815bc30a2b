package app.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

// Small view and value helpers.
public final class ViewInflater {
    private ViewInflater() {
    }

    // Inflates a layout with the context of the given view group.
    public static View inflate(ViewGroup contextSource, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(contextSource.getContext()).inflate(layoutId, root, attachToRoot);
    }

    // "start" + separator + "end", e.g. 1-30.
    public static String formatRange(int start, int end, String separator) {
        return start + separator + end;
    }

    public static HashMap<String, String> newHashMap(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
