package bitmaps;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

// A bitmap resource: the bitmap and the pool it goes back to when released.
public final class BitmapHandle {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    public BitmapHandle(Bitmap bitmap, BitmapPool pool) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        }
        this.bitmap = bitmap;
        this.pool = pool;
    }

    public Bitmap get() {
        return bitmap;
    }

    public int getSize() {
        return bitmap.getAllocationByteCount();
    }
}
