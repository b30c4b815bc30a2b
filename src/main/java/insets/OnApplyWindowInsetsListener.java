package insets;

import android.view.View;

/** Takes a view's insets and returns what is left for its children. */
public interface OnApplyWindowInsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
