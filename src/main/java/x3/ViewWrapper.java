package x3;

import android.view.View;

/**
 * Holds a view.
 */
public class ViewWrapper {
    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }
}
