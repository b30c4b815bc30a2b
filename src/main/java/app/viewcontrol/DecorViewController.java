package app.viewcontrol;

import android.view.View;

/**
 * Acts on a window's decor view.
 */
public final class DecorViewController {
    public final View view;

    public DecorViewController(View view) {
        this.view = view;
    }
}
