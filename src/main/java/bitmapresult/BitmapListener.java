package bitmapresult;

import android.graphics.Bitmap;

/** Gets a loaded bitmap. */
public interface BitmapListener {
    void onBitmapLoaded(Bitmap bitmap);
}
