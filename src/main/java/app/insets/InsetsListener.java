package app.insets;

import android.view.View;

// Told the window insets dispatched to a view; returns the insets to pass on.
public interface InsetsListener {
    WindowInsetsHolder onApplyInsets(View view, WindowInsetsHolder insets);
}
