package viewsupport;

import android.view.View;

/** Sets a view's insets listener. */
public final class ViewListeners {
    private ViewListeners() {
    }

    public static void setListener(View view, Object listener) {
        if (listener instanceof InsetsListener) {
            InsetsCompat.setOnApplyWindowInsetsListener(view, (InsetsListener) listener);
        } else if (listener instanceof View.OnApplyWindowInsetsListener) {
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) listener);
        }
    }
}
