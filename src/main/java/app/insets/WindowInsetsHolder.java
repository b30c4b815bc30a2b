package app.insets;

import android.view.WindowInsets;

// Window insets handed from view to view while they are applied.
public final class WindowInsetsHolder {
    public final WindowInsets insets;

    public WindowInsetsHolder(WindowInsets insets) {
        this.insets = insets;
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }
}
