package app.image;

import android.graphics.Bitmap;

/** Told whether a bitmap loaded. */
public interface BitmapListener {
    void onBitmapLoaded(Bitmap bitmap);

    void onBitmapFailed();
}
