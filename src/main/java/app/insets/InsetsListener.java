package app.insets;

import android.view.View;

// Applies window insets to a view and returns the insets left for its children.
public interface InsetsListener {
    WindowInsetsHolder onApplyInsets(View view, WindowInsetsHolder insets);
}
