package graphics;

import android.graphics.Canvas;

/** Canvas helpers for painters. */
public final class CanvasUtils {
    private CanvasUtils() {
    }

    /** The Android canvas a draw context draws on: draw contexts here hold it directly. */
    public static Canvas nativeCanvas(Canvas canvas) {
        return canvas;
    }
}
