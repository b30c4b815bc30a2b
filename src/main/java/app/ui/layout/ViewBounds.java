/*
 * Pairs a view and its index with a bounds rectangle; index and view are fixed, but bounds can be
 * replaced after construction.
 */
package app.ui.layout;

import android.graphics.Rect;
import android.view.View;

public final class ViewBounds {
    public final int index;
    public final View view;
    public Rect bounds;

    public ViewBounds(int index, View view, Rect bounds) {
        this.index = index;
        this.view = view;
        this.bounds = bounds;
    }
}
