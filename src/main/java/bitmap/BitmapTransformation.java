package bitmap;

import android.graphics.Bitmap;

import java.security.MessageDigest;

import pool.BitmapPool;

/**
 * A transformation of a loaded bitmap; its cache key goes into the disk cache key.
 */
public abstract class BitmapTransformation {
    public abstract void updateDiskCacheKey(MessageDigest messageDigest);

    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
