package u3;

import android.view.View;

import viewsupport.InsetsListener;
import viewsupport.ViewListeners;

/** View helpers: c sets a view's window insets listener. */
public final class n0 {
    private n0() {
    }

    public static void c(View view, Object listener) {
        ViewListeners.setListener(view, listener);
    }
}
