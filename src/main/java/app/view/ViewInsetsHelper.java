package app.view;

import android.view.View;
import android.view.WindowInsets;

import app.insets.InsetsListener;
import app.insets.WindowInsetsHolder;

// Window insets helpers.
public final class ViewInsetsHelper {
    private ViewInsetsHelper() {
    }

    // Applies the listener to the view whenever window insets are dispatched to it.
    public static void setInsetsListener(View view, InsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            WindowInsetsHolder result = listener.onApplyInsets(v, new WindowInsetsHolder(insets));
            WindowInsets platform = result == null ? null : result.toWindowInsets();
            return platform == null ? insets : platform;
        });
        view.requestApplyInsets();
    }
}
