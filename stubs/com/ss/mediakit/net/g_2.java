// Stand-in for an obfuscated window insets listener (not served under this name), as the app uses it: called members only.
package com.ss.mediakit.net;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import app.insets.WindowInsetsHolder;

import viewsupport.InsetsCompat;
import viewsupport.InsetsListener;

/**
 * Pads a view by the window insets of the given types (a WindowInsets.Type mask, e.g. 647) on the
 * given sides (1 left, 2 top, 4 right, 8 bottom). The view's own padding is read once and the
 * insets are added to it, so repeated passes do not add up. Serves both insets listener types the
 * app hands it to (u3.n0 and app.view.ViewInsetsHelper).
 */
public final class g_2 implements InsetsListener, app.insets.InsetsListener {
    public final int types;
    public final int sides;
    public final int mode;
    private int[] basePadding;

    public g_2(int types, int sides, int mode) {
        this.types = types;
        this.sides = sides;
        this.mode = mode;
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        WindowInsets windowInsets = insets.toWindowInsets();
        if (windowInsets == null) {
            return insets;
        }
        if (basePadding == null) {
            basePadding = new int[]{view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()};
        }
        Insets bars = windowInsets.getInsets(types);
        view.setPadding(
                basePadding[0] + ((sides & 1) != 0 ? bars.left : 0),
                basePadding[1] + ((sides & 2) != 0 ? bars.top : 0),
                basePadding[2] + ((sides & 4) != 0 ? bars.right : 0),
                basePadding[3] + ((sides & 8) != 0 ? bars.bottom : 0));
        return insets;
    }

    @Override
    public WindowInsetsHolder onApplyInsets(View view, WindowInsetsHolder insets) {
        onApplyWindowInsets(view, new InsetsCompat(insets.toWindowInsets()));
        return insets;
    }
}
