package insets;

import android.view.View;

/** Installs the app's insets listeners on views. */
public final class InsetsCompat {
    private InsetsCompat() {
    }

    /** A listener that is no insets listener clears the view's listener. */
    public static void setOnApplyWindowInsetsListener(View view, Object listener) {
        if (listener instanceof InsetsListener) {
            InsetsListener l = (InsetsListener) listener;
            view.setOnApplyWindowInsetsListener((v, insets) ->
                    l.onApplyWindowInsets(v, new PointerInputNode(insets)).toWindowInsets());
        } else if (listener instanceof OnApplyWindowInsetsListener) {
            OnApplyWindowInsetsListener l = (OnApplyWindowInsetsListener) listener;
            view.setOnApplyWindowInsetsListener((v, insets) ->
                    l.onApplyWindowInsets(v, new WindowInsetsWrapper(insets)).toWindowInsets());
        } else if (listener instanceof app.insets.InsetsListener) {
            app.insets.InsetsListener l = (app.insets.InsetsListener) listener;
            view.setOnApplyWindowInsetsListener((v, insets) ->
                    l.onApplyInsets(v, new app.insets.WindowInsetsHolder(insets)).toWindowInsets());
        } else {
            view.setOnApplyWindowInsetsListener(null);
        }
    }
}
