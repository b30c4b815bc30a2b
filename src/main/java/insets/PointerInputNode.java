package insets;

import android.view.WindowInsets;

/** A window's insets, read through impl. */
public class PointerInputNode {
    public final InsetsImpl impl;

    public PointerInputNode(WindowInsets insets) {
        this.impl = new InsetsImpl(insets);
    }

    public WindowInsets toWindowInsets() {
        return impl.insets;
    }
}
