package viewsupport;

import android.view.View;

import java.util.WeakHashMap;

/** Values kept per view (such as the last insets dispatched to it). */
public final class ViewCompat2 {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewCompat2() {
    }
}
