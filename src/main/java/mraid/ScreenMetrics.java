package mraid;

import android.graphics.Rect;

/** Screen, maximum and current ad rectangles reported to an MRAID creative. */
public class ScreenMetrics {
    public final Rect screenRect = new Rect();
    public final Rect maxSizeRect = new Rect();
    public final Rect currentRect = new Rect();
    public final Rect defaultRect = new Rect();
}
