package app.detection;

import android.graphics.Bitmap;
import android.graphics.Rect;

/** Reads the pixels of a bitmap region, row by row. */
public class PixelsExtractor {
    public int[] extract(Bitmap bitmap, Rect rect) {
        int[] pixels = new int[rect.width() * rect.height()];
        bitmap.getPixels(pixels, 0, rect.width(), rect.left, rect.top, rect.width(), rect.height());
        return pixels;
    }
}
