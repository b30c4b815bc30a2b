package imageload;

import android.graphics.Bitmap;

import imageinfo.BitmapLoadInfo;

/** Told when a bitmap has loaded, with what is known of the load. */
public interface BitmapLoadListener {
    void onBitmapLoaded(Bitmap bitmap, BitmapLoadInfo info);
}
