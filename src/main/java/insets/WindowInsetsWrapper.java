package insets;

import android.view.WindowInsets;

/** The insets handed to an OnApplyWindowInsetsListener. */
public class WindowInsetsWrapper extends PointerInputNode {
    public WindowInsetsWrapper(WindowInsets insets) {
        super(insets);
    }
}
