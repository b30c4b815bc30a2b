package app.graphics;

import android.graphics.Canvas;

/**
 * Holds the canvas a layer draws into.
 */
public final class CanvasHolder {
    public Canvas canvas = new Canvas();
}
