package app.inputtracking;

import android.widget.EditText;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/** Remembers the text fields of a screen (weakly), so their input can be matched to events later. */
public final class InputViewTracker {
    private final Map<EditText, Boolean> tracked = Collections.synchronizedMap(new WeakHashMap<>());

    public void trackView(EditText view) {
        tracked.put(view, Boolean.TRUE);
    }

    public int trackedCount() {
        return tracked.size();
    }
}
