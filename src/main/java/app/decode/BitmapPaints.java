package app.decode;

import android.graphics.Paint;

/** The paint transformed bitmaps are drawn with: bitmap filtering on. */
public final class BitmapPaints {
    public static final Paint SHARED = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    private BitmapPaints() {
    }
}
